/*
 * Runs a search when the keyboard's search action fires. Empty input only clears focus, hides the
 * keyboard and shows a toast; otherwise the field's text opens SearchResultActivity with the saved
 * search type. Input of spaces alone is not empty, so it is searched. Every path returns false, so
 * the event is not reported as handled.
 */
package com.teltalia.business.ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalia.business.R;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final FragmentSearch search;
	SearchEditorActionListener(FragmentSearch fragment ) {
		search = fragment;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		 if (actionId == EditorInfo.IME_ACTION_SEARCH) {

			 if(search.searchInput.getText().toString().isEmpty())
			 {
				 search.searchInput.clearFocus();
				 search.hideKeyboard();

				Toast.makeText(search.getActivity(),search.getResources().getText(R.string.search_empty_keywords) ,
						Toast.LENGTH_SHORT).show();
			 }
			 else{
				
				search.searchInput.clearFocus();
				search.hideKeyboard();
	 
				String keywords=v.getText().toString();
				
				SearchHelper.startSearchResult(search.getActivity(), keywords, null, SearchHelper.getSearchType(), keywords,
						null, null, null, null);
			 }
			 
       return false;
       }
       return false;
	}
	 

}
