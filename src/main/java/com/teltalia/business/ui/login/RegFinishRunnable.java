/*
 * Posted by CheRegActivity2.finishAfterDelay; opens CheLoginActivity and finishes the registration
 * screen.
 */
package com.teltalia.business.ui.login;

import android.content.Intent;

class RegFinishRunnable implements Runnable {
	RegFinishRunnable(CheRegActivity2 activity) {
		this.activity = activity;
	}

	final CheRegActivity2 activity;

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(activity.activity, CheLoginActivity.class);
		// CLEAR_TOP closes the activities above an existing CheLoginActivity in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
