/*
 * Opens one search result's link through UriManager when its row is clicked. The adapter's context
 * is cast to Activity, so the adapter must be built with an Activity.
 */
package com.teltalia.business.ui.search;

import android.app.Activity;
import android.view.View;

import com.teltalia.business.uri.UriManager;
import com.yx.util.LogUtil;

class SearchResultLinkClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	private final String link;

	SearchResultLinkClickListener(SearchResultAdapter adapter, String link) {
		this.adapter = adapter;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		LogUtil.debug(adapter.logTag, "onItemClick visit=" + link);

		UriManager.getInstance().openUri((Activity) adapter.context, link);
	}
}
