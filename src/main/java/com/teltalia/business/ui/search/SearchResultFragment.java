/*
 * Fragment form of the search result list. onCreate reads the search parameters from the arguments
 * Bundle, onCreateView builds the list, empty view and sort tabs, and then the first page is
 * fetched. getDataFromServer sends a SearchDataCallback that writes currentPage, totalPage and
 * totalCount back here, calls updateData with isRefreshing, then setRefreshMode, and always ends
 * with onRefreshFinished. Results pass through SearchDbHelper and come back sorted by distanceKey
 * and priceKey. Unlike SearchResultActivity, it sends the selected city id and promotId and builds
 * no title bar.
 */
package com.teltalia.business.ui.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalia.business.R;
import com.teltalia.business.db.SearchResult;
import com.teltalia.business.session.AppPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.SearchResultDataRsp;
import com.yx.ui.base.widgets.BaseFragment;
import com.yx.util.LogUtil;
import com.yyn.view.ExpandTabView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private static final String LOG_TAG = "FragmentSearch";

	private SearchResultAdapter resultAdapter;

	private ViewGroup emptyView;

	private PullToRefreshListView listView;

	private ExpandTabView tabView;

	FragmentManager fragmentManager;	

	private String titleText;
	private String titleArg="";
	/**
	 * Overwritten in initTabView by the saved preference before any request is sent.
	 */
	private int searchType=-1;
	private String keywords="";
	private String category="";
	private String pageParam="";
	private String order="";
	private String promotId="";
	 
	String distanceKey = null;
	String priceKey	= null;
	private String lastQuery = "";
	boolean isRefreshing=true;

	private ArrayList<View> tabViews = new ArrayList<View>();
	private ArrayList<String> tabTitles = new ArrayList<String>();

	/**
	 * isRefreshing must be set before the fetch: getDataFromServer picks the page from it, and
	 * SearchDataCallback passes it to updateData.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		isRefreshing=true;
		getDataFromServer();
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		isRefreshing=false;
		getDataFromServer();
	}
 
	int currentPage=0;
	int totalPage=1;
	int totalCount=1;
	private List<SearchResult> results = new ArrayList<SearchResult>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readArguments();
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView must be assigned before the init calls, since each of them looks up its views
		// in it.
		rootView = inflater.inflate(R.layout.fragment_search_result, null);

		initListView();
		initTabView();
		setupTabs();
		setTabListeners();

		loadDefaultData();
		return rootView;
	}

	/**
	 * titleText is already built, because onCreate ran readArguments before this view was created.
	 */
	private void initListView() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_result);

		emptyView = (ViewGroup) rootView.findViewById(R.id.fl_empty_view);
		
		TextView emptyText = (TextView) emptyView
				.findViewById(R.id.empty_view_txt_content);
		
		emptyText.setText(titleText);
		resultAdapter = new SearchResultAdapter(getActivity());
		resultAdapter.setSearchResults(results);

		listView.setAdapter(resultAdapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(this);
	}
	
	@Override
	public String getPageName() {
		return LOG_TAG;
	}

	/**
	 * Unlike the activity, stored rows are not cleared here. isRefreshing starts true, so the
	 * first request uses pageParam, and a successful response clears the stored rows inside
	 * updateData.
	 */
	private void loadDefaultData() {

		LogUtil.debug(LOG_TAG + " ++loadDefaultData++");
		getDataFromServer();
	}
	
	private void loadAllDatasFromDb() {

		LogUtil.debug(LOG_TAG + " ++loadAllDatasFromDb++");
		
		results.clear();
		results.addAll(SearchDbHelper.loadSortedSearchResults(distanceKey,priceKey ));
		
		LogUtil.debug(LOG_TAG + " update  data size:" + results.toString());

	}
	
	/**
	 * Stops the pull indicator, then hides the loading view and refreshes the list.
	 */
	final void onRefreshFinished() {

		listView.onRefreshComplete();

		hideLoadingView();
		refreshAdapter();
	}

	void onTabItemSelected(View customView, String text) {
		tabView.a();
		int position = indexOfTab(customView);
		if (position >= 0) {
			String title = tabView.a(position);
			if (!title.equals(text)) {
				tabView.a(text, position);
			}
		}

		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The saved preference replaces any searchtype argument, so only the preference reaches the
	 * request.
	 */
	private void initTabView() {

		searchType = SearchHelper.getSearchType();
		
		tabView = (ExpandTabView) rootView.findViewById(R.id.expandtab_view);

		if (searchType == SearchHelper.SEARCH_TYPE_LOCAL)
			tabView.setVisibility(View.VISIBLE);
		else {
			tabView.setVisibility(View.GONE);
		}

		distanceSortView = new com.yyn.view.e(getActivity());
		priceSortView = new com.yyn.view.k(getActivity());
	}

	 
	com.yyn.view.e distanceSortView ;
	com.yyn.view.k priceSortView;
  
	private void setupTabs() {
		tabViews.add(distanceSortView);
		tabViews.add(priceSortView);

		if (tabTitles != null && tabTitles.isEmpty() == false)
			tabTitles.clear();

		tabTitles.add(getResources().getString(R.string.str_char_average));
		tabTitles.add(getResources().getString(R.string.str_char_nearby));

		tabView.a(tabTitles, tabViews);

		tabView.a(distanceSortView.getShowText(), 0);
		tabView.a(priceSortView.getShowText(), 1);

	}
	
	private void setTabListeners() {

		distanceSortView.setOnSelectListener(new FragmentFilterListener(this));
		priceSortView.setOnSelectListener(new ViewRightSelectListener(this));

	}
	
	/**
	 * Re-reads the saved search type on every refresh, so a type changed elsewhere is sent with
	 * the next request.
	 */
	void refreshAdapter() {

		hideLoadingView();

		searchType = SearchHelper.getSearchType();
		
		if (searchType != SearchHelper.SEARCH_TYPE_DEFAULT) {

		}

		resultAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Pull-up is dropped once the last page has loaded, so only a reload stays possible.
	 */
	void setRefreshMode(boolean hasMore) {

		if (hasMore)
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		else
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/**
	 * A refresh sends pageParam exactly as given, while pull-up sends currentPage + 1, so after
	 * page 2 it asks for "3".
	 */
	final void getDataFromServer() {

		LogUtil.debug(LOG_TAG + " ++getDataFromServer++");
		showLoadingView();
		ApiService.getInstance().searchCompanies( AppPreferences.getSelectedCityId(), keywords, order, isRefreshing ? pageParam : String.valueOf(currentPage + 1),
				category, promotId, String.valueOf(searchType),
				new SearchDataCallback(this,
						SearchResultDataRsp.class));
	}

	
	
	/**
	 * A refresh clears the stored rows before saving; null data leaves results as it was.
	 */
	void updateData(boolean bRefresh, SearchResultDataRsp data) {

		LogUtil.error(LOG_TAG + " after success, updateData");
		 
		if (data != null) {

			 if(bRefresh)
				 SearchDbHelper.clearSearchResults();
			 SearchDbHelper.saveSearchResults(data);

				loadAllDatasFromDb();
		}
	}
	
	private int indexOfTab(View customView) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (tabViews.get(i) == customView)
				return i;
		}

		return -1;
	}
	
	
	@Override
	public void onResume() {
		super.onResume(); 
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		tabViews.clear();
		results.clear();
	}

	/**
	 * Unlike the activity, searchtype is read as an int, and the literal keys match SearchHelper's
	 * KEY_ values. An absent key keeps the field's default, and the sort keys follow order exactly
	 * as in the activity.
	 */
	private void readArguments() {
		Bundle arguments = getArguments();

		if (arguments != null) {
			if (arguments.containsKey("title"))
			titleArg = arguments.getString("title");
			if (arguments.containsKey("searchtype"))
			searchType = arguments.getInt("searchtype");
			if (arguments.containsKey("keywords"))
			keywords = arguments.getString("keywords");
			if (arguments.containsKey("category"))
			category = arguments.getString("category");
			if (arguments.containsKey("order"))
			order = arguments.getString("order");
			if (arguments.containsKey("p"))
			pageParam = arguments.getString("p");
			if (arguments.containsKey("promotid"))
			promotId = arguments.getString("promotid");
		}

		
		distanceKey = getResources().getString(R.string.str_value_sort_type_distance);
		priceKey = getResources().getString(R.string.str_value_sort_type_score);

		if (order.equalsIgnoreCase(getResources().getString(R.string.str_value_sort_type_distance)))
			distanceKey = order;
		else if (order.equalsIgnoreCase(getResources().getString(R.string.str_value_sort_type_dist_desc))) {
			distanceKey = order;
		}

		if (order.equalsIgnoreCase(getResources().getString(R.string.str_value_sort_type_score)))
			priceKey = order;
		else if (order.equalsIgnoreCase(getResources().getString(R.string.str_value_sort_type_score_desc))) {
			priceKey = order;
		}
		// Builds the empty-list message from search_empty_format and the title argument.
		titleText = String.format(getResources().getString(R.string.search_empty_format), titleArg);

	}
}
