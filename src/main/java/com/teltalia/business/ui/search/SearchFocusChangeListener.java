/*
 * Shows the hot-word fragment through the activity when the watched view gains focus. Losing focus
 * only logs.
 */
package com.teltalia.business.ui.search;

import android.view.View;

import com.teltalia.business.R;
import com.yx.util.LogUtil;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

    final SearchMainActivity activity;

    SearchFocusChangeListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.debug("FragmentSearch", " ++++onFocusChange ++" + hasFocus);
        if (hasFocus) {
            activity.showFragment(R.id.fragment_search_hotword, null);
        }

    }

}
