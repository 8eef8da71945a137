package com.teltalia.business.ui;

import android.app.Activity;
import android.view.View;

import com.yx.update.UpdateManager;

/**
 * Confirm-button handler for the mandatory update dialog: opens the download page, then ends the
 * process if UpdateManager reports the update as forced.
 */
class ForcedUpdateClickListener implements View.OnClickListener {
	final MainActivityTeltalia activity;

	ForcedUpdateClickListener(MainActivityTeltalia activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.g.a.g.b(v.getContext(), "update_download");
		UpdateManager.getInstance().openDownloadPage(activity);
		if (UpdateManager.getInstance().isForceUpdate()) {
			System.exit(0);
		}
	}

}
