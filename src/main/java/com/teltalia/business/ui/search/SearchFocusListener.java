/*
 * Logs each focus change of the view it is attached to. When hotwordFragment is set, both the
 * gained and lost branches only call its isVisible.
 */
package com.teltalia.business.ui.search;

import android.view.View;

import com.yx.util.LogUtil;

class SearchFocusListener  implements View.OnFocusChangeListener {

	final FragmentSearch search;
	
	SearchFocusListener(FragmentSearch fragment){
		search=fragment;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		LogUtil.debug("FragmentSearch", " ++++onFocusChange ++" + hasFocus);

		if (hasFocus) {
			if (search.hotwordFragment != null) {
				search.hotwordFragment.isVisible();
			}
		} else {
			if (search.hotwordFragment != null) {
				search.hotwordFragment.isVisible();
			}
		}
	}

}
