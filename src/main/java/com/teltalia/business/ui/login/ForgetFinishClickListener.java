/*
 * On click, finishes the host activity of the CheForgetActivity it holds, closing that screen.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class ForgetFinishClickListener implements View.OnClickListener {
	ForgetFinishClickListener(CheForgetActivity activity) {
		this.activity = activity;
	}

	final CheForgetActivity activity;

	@Override
	public void onClick(View v) {
		activity.getHostActivity().finish();
	}

}
