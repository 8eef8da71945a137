/*
 * Attached to the resend link of CheRegActivity2; a click builds and shows the resend confirmation
 * popup.
 */
package com.teltalia.business.ui.login;

import android.view.View;

/**
 * 弹出重新获取验证码的确认框
 */
class RegPopupShowClickListener implements View.OnClickListener {
	RegPopupShowClickListener(CheRegActivity2 activity) {
		this.activity = activity;
	}

	final CheRegActivity2 activity;

	@Override
	public void onClick(View v) {
		activity.showPopup();
	}
}
