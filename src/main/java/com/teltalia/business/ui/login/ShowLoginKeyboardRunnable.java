/*
 * Runnable that shows the soft keyboard for CheLoginActivity's login id field. Because it is a
 * Runnable, it can be posted to run later, once the field's window is ready.
 */
package com.teltalia.business.ui.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowLoginKeyboardRunnable implements Runnable {
    final CheLoginActivity activity;

    ShowLoginKeyboardRunnable(CheLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.loginIdEdit,
                InputMethodManager.SHOW_IMPLICIT);
    }
}
