package com.teltalia.business.ui.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyMessageActivity activity;

	MessageLongClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, // The AdapterView
	                                                      // where the
	                                                      // click
	                                                      // happened.
	                               View view, // The view within the
	                                          // AdapterView that was
	                                          // clicked
	                               int position, // The position of the
	                                             // view in the adapter
	                               long id // The row id of the item that
	                                       // was clicked
	) {

		// Only shows the row position in a short toast; no message data is read.
		Toast.makeText(activity.getApplicationContext(),
		               position + " long click", Toast.LENGTH_SHORT).show();

		// Returning false leaves the long click unconsumed, so the list's own handling still runs.
		return false;
	}
}
