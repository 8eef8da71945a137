/*
 * Click handler that finishes the host activity of the AccountActivity it was created with.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class AccountBackClickListener implements View.OnClickListener {

	final AccountActivity activity;

	AccountBackClickListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.getHostActivity().finish();
	}
}
