/*
 * Shows one search's results in a pull-to-refresh list, with two sort tabs, an empty view and a
 * title bar whose map button appears only once results exist. onCreate reads the extras written by
 * SearchHelper.startSearchResult, builds the views, clears the stored results and asks ApiService
 * for page 0. Pulling down reloads page 0 and pulling up asks for currentPage + 1, each with a
 * SearchResultRequestCallback built over this activity. updateData saves fetched pages through
 * SearchDbHelper, and results is then refilled from the database, sorted by distanceKey and
 * priceKey.
 */
package com.teltalia.business.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;
import com.yyn.view.ExpandTabView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends CustomTitleActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private static final String LOG_TAG = "FragmentSearch";

	private SearchResultAdapter resultAdapter;

	private ViewGroup emptyView;

	private TextView emptyText;
	private ImageView emptyImage;

	private PullToRefreshListView listView;

	private LoadingAnimDialog loadingDialog;

	private ExpandTabView expandTabView;
	 
	FragmentManager fragmentManager;	
	private TitleBarBuilder titleBuilder = null;
	/**
	 * Kept when no title extra arrives; an extra that is null or empty is replaced by the
	 * title_midd_default string in readIntentExtras.
	 */
	String searchTitle="搜索";
	private int searchType=SearchHelper.SEARCH_TYPE_DEFAULT;
	private String keywords=SearchHelper.DEFAULT_EMPTY;
	private String category=SearchHelper.NULL_STRING;
	private String pageParam=SearchHelper.DEFAULT_PAGE;
	private String order=SearchHelper.SORT_DISTANCE;
	private String gpsLocation="";
	private String promotId=SearchHelper.KEY_PROMOT_ID;
	/**
	 * Sort keys handed to SearchDbHelper.loadSortedSearchResults; readIntentExtras sets both from
	 * the order extra.
	 */
	String distanceKey = null;
	String priceKey	= null;
	private String lastQuery = "";
	/**
	 * True while the pending request reloads page 0, false for a pull-up page; loadData sets it
	 * before each request.
	 */
	boolean isRefreshing=true;

	private ArrayList<View> tabViews = new ArrayList<View>();
	private ArrayList<String> tabTitles = new ArrayList<String>();

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData(false);
	}
  
	/**
	 * Paging state; starting with totalPage 1 means nothing is known about later pages until a
	 * response arrives.
	 */
	int currentPage=0;
	int totalPage=1;
	int totalCount=1;
	private List<SearchResult> results = new ArrayList<SearchResult>();

	private View.OnClickListener backClickListener = new SearchResultFinishListener(this);
	private View.OnClickListener rightClickListener = new SearchResultMapClickListener(this);

	/**
	 * Shows the empty view, dismisses the dialog and tells the adapter that results has changed.
	 */
	void refreshAdapter() {
		dismissLoading();
		showEmptyView();

		SearchHelper.getSearchType();
		if (SearchHelper.getSearchType() != SearchHelper.SEARCH_TYPE_DEFAULT) {
			SearchHelper.getSearchType();
		}
		resultAdapter.notifyDataSetChanged();
	} 
	/**
	 * Stored rows are cleared first so the previous search's results never show under this one.
	 * Only this first load shows the dialog; the pull handlers call loadData directly.
	 */
	private void loadDefaultData() {
		LogUtil.debug(LOG_TAG + " ++loadDefaultData++");
		clearAllDatasFromDb();
		showLoading();
		loadData(true);
	}
	private void clearAllDatasFromDb() {

		LogUtil.debug(LOG_TAG + " ++clearAllDatasFromDb++");
		
		SearchDbHelper.clearSearchResults();
		results.clear();
	}
	
	/**
	 * results is cleared and refilled in place, never reassigned.
	 */
	private void loadAllDatasFromDb() {

		LogUtil.debug(LOG_TAG + " ++loadAllDatasFromDb++");
		
		results.clear();
		results.addAll(SearchDbHelper.loadSortedSearchResults(distanceKey,priceKey ));
		
		LogUtil.debug(LOG_TAG + " update  data size:" + results.toString());

	}
	
	/**
	 * The title bar is rebuilt here because its map icon depends on whether results is now empty.
	 */
	final void onRefreshFinished() {

		listView.onRefreshComplete();
		dismissLoading();
		updateTitleBar();
		refreshAdapter();
	}
	

	/**
	 * The dialog is created once on first use and then reused for later loads.
	 */
	final void showLoading() {

		if (loadingDialog == null) {

			loadingDialog = new LoadingAnimDialog(getHostActivity());
		}

		loadingDialog.setMessage("玩命加载中...");
		loadingDialog.show();
	}
	
	private void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
	

	/**
	 * A view that is not one of the tabs gives position -1 and skips the tab update, but the toast
	 * still shows.
	 */
	void onTabItemSelected(View customView, String text) {
		expandTabView.a();
		int position = indexOfTab(customView);
		if (position >= 0) {
			String title = expandTabView.a(position);
			if (!title.equals(text)) {
				expandTabView.a(text, position);
			}
		}

		Toast.makeText(getHostActivity(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Must run before setupTabs and setTabListeners, which use the distanceSortView and priceSortView
	 * created here. Visibility depends on the saved preference, not the searchType field.
	 * SEARCH_TYPE_DEFAULT and SEARCH_TYPE_LOCAL are both 1, so the default type also shows the
	 * tabs.
	 */
	private void initTabView() {

		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);

		if (SearchHelper.getSearchType() == SearchHelper.SEARCH_TYPE_LOCAL)
			expandTabView.setVisibility(View.VISIBLE);
		else {
			expandTabView.setVisibility(View.GONE);
		}

		distanceSortView = new com.yyn.view.e(getHostActivity());
		priceSortView = new com.yyn.view.k(getHostActivity());
	}

	/**
	 * Extras are read first so searchTitle is final before the empty text is built. initListView
	 * must precede initEmptyView, which calls setEmptyView on listView. The first load comes last,
	 * once every view exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readIntentExtras();
		setContentView(R.layout.fragment_search_result);
		initListView();
		initEmptyView();
		initTabView();
		setupTabs();
		setTabListeners();
 
		loadDefaultData();
	}

	/**
	 * Runs while results is still empty, so the first title bar has no map icon or right click
	 * listener. Mode BOTH allows both pulls until setRefreshMode narrows it.
	 */
	private void initListView() {
		updateTitleBar();
		setTitleBarVisible(true);
		
		listView = (PullToRefreshListView) findViewById(R.id.lv_result);

		resultAdapter = new SearchResultAdapter(getHostActivity());
		resultAdapter.setSearchResults(results);
		
		listView.setAdapter(resultAdapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(this);
	} 
	
	com.yyn.view.e distanceSortView ;
	com.yyn.view.k priceSortView;
  
	/**
	 * The message is search_empty_format filled with searchTitle. The view starts hidden and
	 * refreshAdapter shows it.
	 */
	private void initEmptyView() {
		emptyView = (ViewGroup) findViewById(R.id.fl_empty_view);
		emptyText = (TextView) emptyView
				.findViewById(R.id.empty_view_txt_content);
		emptyImage = (ImageView) emptyView
				.findViewById(R.id.empty_view_img_content);
		listView.setEmptyView(emptyView);
		
		String formatStr=getResources().getString(R.string.search_empty_format);
		String emptyStr=String.format(formatStr, searchTitle);

		emptyText.setText(emptyStr);

		emptyImage.setImageResource(R.drawable.loading_failed);
		 
		hideEmptyView();
	}
	
	private void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	} 
	
	private void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}
	/**
	 * Distance sits at index 0 and price at 1, in tabViews and tabTitles alike; indexOfTab
	 * positions follow this order. Titles are cleared first so a repeat call does not add them
	 * twice.
	 */
	private void setupTabs() {
		tabViews.add(distanceSortView);
		tabViews.add(priceSortView);

		if (tabTitles != null && tabTitles.isEmpty() == false)
			tabTitles.clear();

		tabTitles.add(getResources().getString(R.string.str_char_average));
		tabTitles.add(getResources().getString(R.string.str_char_nearby));
		 
		expandTabView.a(tabTitles, tabViews);

		expandTabView.a(distanceSortView.getShowText(), 0);
		expandTabView.a(priceSortView.getShowText(), 1);

	}
	
	private void setTabListeners() {

		distanceSortView.setOnSelectListener(new LeftFilterListener(this));
		priceSortView.setOnSelectListener(new RightFilterListener(this));

	}
	
	/**
	 * With no results a fresh builder replaces the old one, so an icon or listener set while
	 * results existed does not carry over. Otherwise the existing builder gains the map icon and
	 * rightClickListener.
	 */
	private void updateTitleBar() {
		if(titleBuilder==null)
			titleBuilder=new TitleBarBuilder();
		
		 if (results.size()==0)
	         {
	            titleBuilder=new TitleBarBuilder();
	            titleBuilder.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
	               .setRightText(getResources().getString(R.string.title_right_map))
	               .setTitle(searchTitle)
	               .setLeftClickListener(backClickListener);
	         }
	         else
	         {
	        	 titleBuilder.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
	               .setRightText(getResources().getString(R.string.title_right_map))
	               .setRightIcon(R.drawable.search_ic_map)
	               .setTitle(searchTitle)
	               .setLeftClickListener(backClickListener)
	               .setRightClickListener(rightClickListener);
	         }
		setTitleOption(titleBuilder.build());
	}
	
	
	/**
	 * For example currentPage 3 with totalPage 3 gives false, leaving only pull-down to reload.
	 */
	void setRefreshMode(boolean hasMore) {

		if (hasMore)
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		else
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
 
	/**
	 * Pull-up asks for currentPage + 1, so after page 2 it requests "3". The GPS location is read
	 * again on every call, and the search type is sent as a decimal string.
	 */
	void loadData(boolean isRefresh) {

		LogUtil.debug(LOG_TAG + " ++getDataFromServer++");
		int page=0;
		if(isRefresh){
			isRefreshing=true;
			page=0;
		}
		else {
			isRefreshing=false;
			page=currentPage+1;
		}
		
		gpsLocation=AppPreferences.getGpsLocation();
		
		ApiService.getInstance().searchCompanies(gpsLocation, keywords, order,String.valueOf(page) ,
				category, null, String.valueOf(searchType),
				new SearchResultRequestCallback(this,
						SearchResultDataRsp.class));
	}
	
	/**
	 * A refresh clears the stored rows before saving, so page 0 replaces the list while later
	 * pages add to it. Null data leaves results unchanged.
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
	
	/**
	 * Matches by reference, not equals, and returns -1 when the view is not a tab.
	 */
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
	
	/**
	 * Empties both lists as the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		tabViews.clear();
		results.clear();
	}
	
	/**
	 * Each field changes only when its extra is present. The order then picks the sort keys, an
	 * empty title falls back to a resource string, and keywords are URL-encoded last.
	 */
	private void readIntentExtras() {
		Intent arguments=getIntent();
		
		if (arguments != null) {
			if (arguments.hasExtra(SearchHelper.KEY_TITLE))
				searchTitle = arguments.getStringExtra(SearchHelper.KEY_TITLE);

			if (arguments.hasExtra(SearchHelper.KEY_SEARCH_TYPE))
			{
				String type =arguments.getStringExtra(SearchHelper.KEY_SEARCH_TYPE);
				if(type==null || type.isEmpty()){
					searchType=SearchHelper.SEARCH_TYPE_DEFAULT;
					LogUtil.error(LOG_TAG, "parse SearchType error!! use default SearchType="+searchType);
				}
					
				else{
					// The extra must hold decimal digits, or Integer.parseInt throws
					// NumberFormatException; for example "1" gives 1.
					searchType = Integer.parseInt(arguments.getStringExtra(SearchHelper.KEY_SEARCH_TYPE));
					LogUtil.debug(LOG_TAG,
							"SearchType=" + arguments.getStringExtra(SearchHelper.KEY_SEARCH_TYPE));
				}
			}
			

			if (arguments.hasExtra(SearchHelper.KEY_KEYWORDS))
				keywords = arguments.getStringExtra(SearchHelper.KEY_KEYWORDS);

			if (arguments.hasExtra(SearchHelper.KEY_CATEGORY))
				category = arguments.getStringExtra(SearchHelper.KEY_CATEGORY);

			if (arguments.hasExtra(SearchHelper.KEY_ORDER))
				order = arguments.getStringExtra(SearchHelper.KEY_ORDER);

			if (arguments.hasExtra(SearchHelper.KEY_PAGE))
				pageParam = arguments.getStringExtra(SearchHelper.KEY_PAGE);

			if (arguments.hasExtra(SearchHelper.KEY_PROMOT_ID))
				promotId = arguments.getStringExtra(SearchHelper.KEY_PROMOT_ID);
		} 

		distanceKey = getResources().getString(R.string.str_value_sort_type_distance);
		priceKey = getResources().getString(R.string.str_value_sort_type_score);

		// The order extra replaces the distance key when it matches the ascending or descending
		// distance value, ignoring case; an order matching neither leaves both defaults in place.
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
		 
		if (searchTitle == null || searchTitle.equals(""))
			searchTitle = getResources().getString(R.string.title_midd_default);

		// Encoded as UTF-8 form text, so "coffee shop" becomes "coffee+shop" before it reaches
		// ApiService. If encoding fails, keywords stays as read.
		try {
			keywords = URLEncoder.encode(keywords, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}
}
