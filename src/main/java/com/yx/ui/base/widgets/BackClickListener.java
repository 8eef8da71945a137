/*
 * Click listener that passes every click on its view to the held activity's onBackPressed, so the
 * view behaves like the back key.
 */
package com.yx.ui.base.widgets;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final CustomTitleActivity activity;

	BackClickListener(CustomTitleActivity customTitleActivity) {
		activity = customTitleActivity;

	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
