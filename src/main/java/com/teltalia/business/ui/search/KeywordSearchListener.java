/*
 * Opens the search result screen for a picked keyword, using it as both title and query, with page
 * "0".
 */
package com.teltalia.business.ui.search;

class KeywordSearchListener implements KeywordSelectListener {

	final FragmentSearch search;
	KeywordSearchListener(FragmentSearch p){
		search=p;
	}
	@Override
	public void onKeywordSelected(String keyword, int searchType) {
		 
		SearchHelper.startSearchResult(search.getActivity(), keyword, null, searchType, keyword,
				null, null, "0", null);

	}

}
