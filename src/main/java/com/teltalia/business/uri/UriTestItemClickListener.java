/*
 * Opens the tapped row's URI through the UriManager singleton, using the test activity both as the
 * source of the URI list and as the activity the handlers open from.
 */
package com.teltalia.business.uri;

import android.view.View;
import android.widget.AdapterView;

class UriTestItemClickListener implements AdapterView.OnItemClickListener {

	final UriTestActivity activity;
	
	UriTestItemClickListener(UriTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String uri = activity.uris.get(position);
		
		UriManager.getInstance().openUri(activity, uri);
	}

}
