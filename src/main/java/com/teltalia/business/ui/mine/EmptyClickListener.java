/*
 * Click listener bound to a MyMessageActivity whose onClick is empty, so clicks on its view do
 * nothing.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final MyMessageActivity activity;

	EmptyClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
