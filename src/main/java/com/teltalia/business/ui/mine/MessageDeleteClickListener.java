/*
 * Holds one message and, on click, passes it to the MyMessageActivity's showDeleteDialog; each
 * instance stays bound to the row it was made for.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.teltalia.business.db.Messages;

class MessageDeleteClickListener implements View.OnClickListener {
	private final Messages message;
	final MyMessageActivity activity;
	
	MessageDeleteClickListener(MyMessageActivity activity, Messages message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		activity.showDeleteDialog(message);
	}
}
