package com.teltalia.business.ui.login;

import android.view.View;

class BusinessLoginBlankClickListener implements View.OnClickListener {
	BusinessLoginBlankClickListener(CheBusinessLoginActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	final CheBusinessLoginActivity activity;

	@Override
	public void onClick(View v) {
	}
}
