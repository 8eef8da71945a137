/*
 * Clears the search input of its FragmentSearch whenever the attached view is clicked.
 */
package com.teltalia.business.ui.search;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
	final FragmentSearch search;
	
	ClearTextClickListener(FragmentSearch p) {
		super();
		search = p;
	}

	@Override
	public void onClick(View v) {
		search.searchInput.setText("");
	}

}
