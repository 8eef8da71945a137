/*
 * Confirm button of the resend popup in CheRegActivity2, attached by createPopup.
 */
package com.teltalia.business.ui.login;

import android.view.View;

/**
 * 
 * 继续注册，重新获取验证码
 */
class RegPopupResendClickListener implements View.OnClickListener {
	RegPopupResendClickListener(CheRegActivity2 activity) {
		this.activity = activity;
	}

	final CheRegActivity2 activity;

	@Override
	public void onClick(View v) {
		// 确认后关闭弹框并重新获取验证码
		activity.dismissPopup();
		// requestSmsCode restarts the countdown before sending, so the resend link is disabled
		// again.
		activity.requestSmsCode();
	}
}
