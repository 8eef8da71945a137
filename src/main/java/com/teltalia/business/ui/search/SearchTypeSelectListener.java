/*
 * Holds a SearchMainActivity and receives keyword selections with their search type; its callback
 * takes no action.
 */
package com.teltalia.business.ui.search;

class SearchTypeSelectListener implements KeywordSelectListener {

    final SearchMainActivity activity;

    SearchTypeSelectListener(SearchMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onKeywordSelected(String keyword, int searchType) {
    }


}
