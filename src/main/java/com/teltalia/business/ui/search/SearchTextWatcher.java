/*
 * Shows the clear button while the watched text is non-empty and hides it when empty, so deleting
 * the last character hides it. When hotwordFragment is set, each change also calls its isVisible.
 * The before and during callbacks do nothing.
 */
package com.teltalia.business.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final FragmentSearch search;

	
	SearchTextWatcher(FragmentSearch fragment){
		search=fragment;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

		if (s.length() == 0) {

			search.clearButton.setVisibility(View.GONE);
			if (search.hotwordFragment != null) {
				search.hotwordFragment.isVisible();
			}
		} else {

			search.clearButton.setVisibility(View.VISIBLE);
			if (search.hotwordFragment != null) {
				search.hotwordFragment.isVisible();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
