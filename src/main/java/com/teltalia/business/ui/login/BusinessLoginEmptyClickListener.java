/*
 * Click listener bound to CheBusinessLoginActivity whose onClick body is empty, so clicks have no
 * effect.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class BusinessLoginEmptyClickListener implements View.OnClickListener {
	BusinessLoginEmptyClickListener(CheBusinessLoginActivity activity) {
		this.activity = activity;
	}

	final CheBusinessLoginActivity activity;

	@Override
	public void onClick(View v) {
	}

}
