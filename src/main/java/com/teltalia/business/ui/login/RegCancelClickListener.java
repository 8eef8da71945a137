/*
 * Cancel handler for the phone confirmation dialog built by RegSendCodeClickListener; its onClick
 * body is empty.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class RegCancelClickListener implements View.OnClickListener {
	RegCancelClickListener(RegSendCodeClickListener owner) {
		this.owner = owner;
	}

	final RegSendCodeClickListener owner;

	@Override
	public void onClick(View v) {
	}
}
