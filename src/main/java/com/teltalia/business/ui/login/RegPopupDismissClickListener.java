/*
 * Cancel button of the resend popup in CheRegActivity2; closes the popup without requesting a
 * code.
 */
package com.teltalia.business.ui.login;

import android.view.View;

/**
 * 关闭弹框
 */
class RegPopupDismissClickListener implements View.OnClickListener {
	RegPopupDismissClickListener(CheRegActivity2 activity) {
		this.activity = activity;
	}

	final CheRegActivity2 activity;

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
