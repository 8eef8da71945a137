/*
 * Ends the MyMessageActivity it was built with by calling finish on any click.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MyMessageActivity activity;

	BackClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
