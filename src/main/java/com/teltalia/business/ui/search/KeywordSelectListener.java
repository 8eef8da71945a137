/*
 * Callback for a picked keyword and the search type to run.
 */
package com.teltalia.business.ui.search;

public interface KeywordSelectListener {
	public void onKeywordSelected(String keyword,int searchType);
}
