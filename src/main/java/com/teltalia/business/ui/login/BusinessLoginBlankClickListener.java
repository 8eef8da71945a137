/*
 * Click listener tied to CheBusinessLoginActivity whose onClick body is empty, so a click changes
 * no state.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class BusinessLoginBlankClickListener implements View.OnClickListener {
	BusinessLoginBlankClickListener(CheBusinessLoginActivity activity) {
		this.activity = activity;
	}

	final CheBusinessLoginActivity activity;

	@Override
	public void onClick(View v) {
	}
}
