package com.teltalia.business.ui;

import android.view.View;

/**
 * Passes the error dialog's confirm click straight to restartApp on the given ErrorActivity.
 */
class ErrorRestartListener implements View.OnClickListener {
	final ErrorActivity activity;
	ErrorRestartListener(ErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.restartApp();
	}
}
