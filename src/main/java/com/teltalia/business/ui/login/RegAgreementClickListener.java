/*
 * On click, opens the user agreement page through UriManager, using the host activity of the
 * CheRegActivity it holds.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.teltalia.business.uri.UriManager;

/**
 * 用户协议
 */
class RegAgreementClickListener implements View.OnClickListener {
	RegAgreementClickListener(CheRegActivity activity) {
		this.activity = activity;
	}

	final CheRegActivity activity;

	@Override
	public void onClick(View v) {
		UriManager.getInstance().openUriResolved(activity.getHostActivity(), "用户协议", "http://www.baidu.com");
	}
}
