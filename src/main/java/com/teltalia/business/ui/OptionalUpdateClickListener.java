package com.teltalia.business.ui;

import android.view.View;

import com.yx.update.UpdateManager;

/**
 * Confirm handler for the optional update dialog: opens the download page, then ends the process
 * only if UpdateManager reports a forced update.
 */
class OptionalUpdateClickListener implements View.OnClickListener {
	final MainActivityTeltalia activity;
	

	OptionalUpdateClickListener(MainActivityTeltalia activity) {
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
