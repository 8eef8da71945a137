/*
 * Closes the screen by finishing the host activity that OrderListActivity.getHostActivity returns
 * when the view is clicked.
 */
package com.teltalia.business.ui.myorder;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OrderListActivity activity;
		
	BackClickListener(OrderListActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.getHostActivity().finish();
	}
}
