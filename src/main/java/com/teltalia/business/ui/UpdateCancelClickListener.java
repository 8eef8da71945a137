package com.teltalia.business.ui;

import android.view.View;

/**
 * Cancel-button handler for the optional update dialog; its click does nothing itself.
 */
class UpdateCancelClickListener implements View.OnClickListener {
	final MainActivityTeltalia activity;

	UpdateCancelClickListener(MainActivityTeltalia activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
