/*
 * Posted 100 ms after CheRegActivity.focusPhoneInput focuses the phone field; asks the input
 * method service to show the soft keyboard for that field.
 */
package com.teltalia.business.ui.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class RegShowKeyboardRunnable implements Runnable {
	RegShowKeyboardRunnable(CheRegActivity activity) {
		this.activity = activity;
	}

	final CheRegActivity activity;

	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(activity.phoneInput, InputMethodManager.SHOW_IMPLICIT);
	}

}
