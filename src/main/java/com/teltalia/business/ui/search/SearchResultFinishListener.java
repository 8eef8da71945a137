/*
 * Closes the search result activity by calling finish when the attached view is clicked.
 */
package com.teltalia.business.ui.search;

import android.view.View;

class SearchResultFinishListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchResultFinishListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}
}
