package com.teltalia.business.ui.login;

import android.view.View;

class RegCancelClickListener implements View.OnClickListener {
	RegCancelClickListener(RegSendCodeClickListener paramLoginActivity) {
		this.owner = paramLoginActivity;
	}

	final RegSendCodeClickListener owner;

	@Override
	public void onClick(View v) {
	}
}
