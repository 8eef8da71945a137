/*
 * Passes a tapped hot word and the current search type from SearchHelper to the fragment's keyword
 * listener. Nothing happens when no listener is set, and position must index the same list the
 * grid shows.
 */
package com.teltalia.business.ui.search;

import android.view.View;
import android.widget.AdapterView;

class HotwordsItemClickListener implements AdapterView.OnItemClickListener {

    final SearchHotwordFragment fragment;

    HotwordsItemClickListener(SearchHotwordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        int searchType = SearchHelper.getSearchType();
        if (fragment.listener != null) {
            fragment.listener.onKeywordSelected(
                    fragment.hotwords.get(position)
                            .getHotwords(), searchType);
        }
    }
}
