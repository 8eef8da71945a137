/*
 * Holds the extra keys, defaults and sort values used by the search screens, stores the chosen
 * search type in preferences, and opens SearchResultActivity with a search's parameters as intent
 * extras. Listeners in this package call startSearchResult with getSearchType or a given type, and
 * SearchResultActivity reads the same KEY_ names back from its intent.
 */
package com.teltalia.business.ui.search;

import android.content.Context;
import android.content.Intent;

import com.yx.util.PreferenceManager2;

public class SearchHelper {
		
	public static final String PREF_SEARCH_TYPE = "pref_search_type";//preference key of current search type
	public static final String DEFAULT_TITLE = "搜索";
	public static final String DEFAULT_EMPTY = "";
	public static final String NULL_STRING = null;
	public static final String DEFAULT_KEYWORDS = "";
	public static final String DEFAULT_PAGE = "-1";
	public static final String INVALID_VALUE = "-1";
	
	public static final String KEY_TITLE = "title";
	public static final String KEY_SEARCH_TYPE = "searchtype";
	public static final String KEY_KEYWORDS = "keywords";
	public static final String KEY_LOCATION = "location";
	public static final String KEY_UID = "uid";
	public static final String KEY_CATEGORY = "category";
	public static final String KEY_ORDER = "order";
	public static final String KEY_PAGE = "p";
	public static final String KEY_PROMOTION_ID = "promotid";
	
	/**
	 * Same text as KEY_PROMOTION_ID, so both names address one extra.
	 */
	public static final String KEY_PROMOT_ID = "promotid";
	
	public static final String PREF_SORT_TYPE = "pref_sort_type";
	 
	public static final int SEARCH_TYPE_DEFAULT = 1; 
	public static final int SEARCH_TYPE_LOCAL = 1; 
	public static final int SEARCH_TYPE_NONE = 0;  
	public static final String SORT_SCORE = "score";
	public static final String SORT_PRICE = "price";
	public static final String SORT_DISTANCE = "distance";
	public static final String SORT_BY_DISTANCE = "distance";
	public static final String SORT_PRICE_DESC = "price_desc";
	public static final String SORT_SCORE_DESC = "score_desc";
	public static final String SORT_DISTANCE_DESC = "distance_desc";
	 
	public static final int PAGE_SIZE = 10;
	public static final int PAGE_SIZE_LARGE = 20; 

	public static final String KEYWORDS_URL ="http://203.0.113.10:8080/enduser/search/keywords";
	public static final String SEARCH_URL="http://203.0.113.10:8080/enduser/search";
	
	/**
	 * Falls back to SEARCH_TYPE_DEFAULT, 1, when no type has been saved yet.
	 */
	static int getSearchType() {
		
		return PreferenceManager2.getInstance().getPreferences().getInt(SearchHelper.PREF_SEARCH_TYPE, SearchHelper.SEARCH_TYPE_DEFAULT);
	}

	/**
	 * @param searchType the search type to save
	 */
	static void saveSearchType(int searchType) {
		 
		PreferenceManager2.getInstance().putInt(SearchHelper.PREF_SEARCH_TYPE, searchType);
	}

 
	/**
	 * Null strings and a search type of -1 are left out, so the activity keeps its own field
	 * defaults for them. For example ("tea", null, 1, "tea", null, null, "0", null) yields the
	 * extras title, searchtype "1", keywords and p "0" only.
	 */
	static void startSearchResult(Context context,String title,String location,int searchType,String keywords,String category,String order,String page,String promotId){
		 
		Intent it=new Intent(context,SearchResultActivity.class);
		if(title!=null)
			it.putExtra(KEY_TITLE, title);
		if(location!=null)
			it.putExtra(KEY_LOCATION, location);
		// SearchResultActivity reads the search type as a string extra
		if(searchType!=-1)
			it.putExtra(KEY_SEARCH_TYPE, String.valueOf(searchType));
		if(keywords!=null)
			it.putExtra(KEY_KEYWORDS, keywords);
		if(category!=null)
			it.putExtra(KEY_CATEGORY, category);
		if(order!=null)
			it.putExtra(KEY_ORDER, order);
		if(page!=null)
			it.putExtra(KEY_PAGE, page);
		if(promotId!=null)
			it.putExtra(KEY_PROMOT_ID, promotId);
		
		context.startActivity(it);
	}
	
}
