/*
 * Pull-to-refresh list of per-day order statistics for one date, loaded page by page from the
 * server. onCreateView builds the list and asks for the first page. loadData calls
 * ApiService.fetchMonthlyStatistic with the "day" type, a page number and the date, and passes a
 * ByDayCountCallback built with this fragment and a first-page flag. updateData stores the paging
 * numbers from a response and replaces or extends items. The adapter was given that list in
 * initListView and is notified afterwards. The loading dialog is made in onCreate, and the first
 * load in onCreateView shows it.
 */
package com.teltalia.business.ui.myorder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.StatisticItem;
import com.yx.ikantu.net.bean.data.StatisticListRsp;
import com.yx.ui.base.widgets.BaseFragment;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:我的订单下按日分的订单列表
 *
 */
public class OrderListFragment_byDay extends BaseFragment
		implements
			PullToRefreshBase.OnRefreshListener2<ListView> {

	private static final String TAG = "OrderListFragment_byDay";

	FragmentManager fragmentManager;
	private View rootView;
 
	private PullToRefreshListView listView;
	private OrderByDayAdapter adapter;
	private LoadingAnimDialog loadingDialog;

	private ViewGroup emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;

	/**
	 * Paging state from the last response, read by loadData. The starting values 0 and 1 let the
	 * first next-page request through: 0 > 1 is false, so page 1 is requested.
	 */
	int currentPage = 0;
	int totalPages = 1;
	private int total = 0;
	boolean hasMore = true;

	/**
	 * One list for the fragment's whole life. It is cleared and refilled but never replaced, so
	 * the adapter that received it keeps seeing the current rows.
	 */
	private List<StatisticItem> items = new ArrayList<StatisticItem>();
	/**
	 * Built with this fragment when the field is set; initListView attaches it to fire when the
	 * last row becomes visible.
	 */
	private PullToRefreshBase.OnLastItemVisibleListener loadMoreListener = new ByDayRefreshListener(this);

	private String date = null;

	public OrderListFragment_byDay() {

	}

	/**
	 * The date is passed to the server by loadData. The no-argument constructor leaves it null; a
	 * re-created fragment takes it back from its saved state in onCreate.
	 */
	public OrderListFragment_byDay(String date) {
		this.date = date;
	}

	void loadData(boolean isHead) {
		LogUtil.debug(TAG, "getDataFromServer");
		
		// Once the reported page is past the total, next-page loads only show a toast. Example:
		// currentPage 3 with totalPages 2 stops, while currentPage 2 with totalPages 2 still
		// requests page 3.
		if (!isHead && currentPage > totalPages) {
			ToastUtil.showToast(getActivity(), "没有新内容了");
		} else {
			int number = 0;
			boolean isfirstpage = false;

			// A head load asks for page 0 and marks the callback as the first page; a next-page
			// load asks for currentPage + 1, for example page 3 after page 2.
			if (isHead) {
				number = 0;
				isfirstpage = true;
			} else {
				number = currentPage + 1;
				isfirstpage = false;
			}

			ByDayCountCallback callback = new ByDayCountCallback(this,
					StatisticListRsp.class, isfirstpage);
			ApiService.getInstance().fetchMonthlyStatistic("day",
					String.valueOf(number), date, callback);
		}
	}

	final void updateData(boolean isHead, StatisticListRsp result) {
		// A null result leaves the paging numbers and rows unchanged.
		if (result == null) {
			LogUtil.error(TAG,
					" update data error, data == null！！");
		} else {
			// 更新参数
			this.currentPage = result.getCurrentpage();
			this.total = result.getTotal();
			this.totalPages = result.getTotalpage();

			LogUtil.debug(TAG, " StatisticListRsp result.getType:"
					+ result.getType());
			LogUtil.debug(TAG,
					" StatisticListRsp result.getCurrentpage()="
							+ result.getCurrentpage());
			LogUtil.debug(TAG, " StatisticListRsp result.getTotal()="
					+ result.getTotal());
			LogUtil.debug(TAG, " StatisticListRsp result.getTotalpage()="
					+ result.getTotalpage());

			// A head load replaces the rows, even with a null or empty item list; a further page
			// is appended.
			if (isHead)
				items.clear();
			if (result.getItems() != null && result.getItems().size() > 0) {
				items.addAll(result.getItems());
			}
			// Called even when nothing was added, so the list redraws after every response.
			adapter.notifyDataSetInvalidated();
		}
	}

	private void initListView() {
		// 得到listview
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.listview_order_byday);

		// 初始化空列表
		initEmptyView();

		// The adapter gets the fragment's own items list, which updateData later edits in place.
		adapter = new OrderByDayAdapter(getActivity());
		adapter.setItems(items);

		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// Only pulling down from the top is enabled, so further pages depend on the last-item
		// listener rather than a pull-up gesture.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnLastItemVisibleListener(loadMoreListener);
		listView.setOnRefreshListener(this);
	}

	void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	final void notifyRefreshCompleted() {
		LogUtil.debug(TAG, "notifyRefreshCompleted");
		listView.f();
		stopLoading();
	}

	private void loadDefaultData() {
		LogUtil.debug(TAG + " ++loadDefaultData++");

		// Needs loadingDialog from onCreate, so this must not run before onCreate.
		startLoading();
		loadData(true);

		adapter.notifyDataSetChanged();
	}

	private void addTestData() {

		LogUtil.error(TAG, "addTestDb");
		StatisticItem tempItem = new StatisticItem();
		tempItem.setDate("2015-02-02");
		tempItem.setText("车震服务");
		tempItem.setCount("100个");
		tempItem.setAmount("9999");
		items.add(tempItem);
	}

	private void initEmptyView() {
		emptyView = (ViewGroup) rootView
				.findViewById(R.id.emptyview_order_byday);
		emptyTextView = (TextView) emptyView
				.findViewById(R.id.activitylist_empty_text);
		emptyImageView = (ImageView) emptyView
				.findViewById(R.id.activitylist_empty_image);

		// String.format with no arguments returns the resource text, apart from processing any
		// format escapes in it.
		String emptyText = String.format(getResources().getString(
				 R.string.act_search_empty));
		emptyTextView.setText(emptyText);
		emptyImageView.setImageResource(R.drawable.noactivity);

	}

	@Override
	public String getPageName() {
		return "OrderListFragment_byDay";
	}

	// 重新加载第一页
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		loadData(true);
	}

	// 加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		loadData(false);
	}

	@Override
	public void startLoading() {
		loadingDialog.show();
	}

	@Override
	public void stopLoading() {
		loadingDialog.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			date = savedInstanceState.getString("date");
		}
		// Created here, before onCreateView, so the startLoading call in loadDefaultData finds it.
		loadingDialog = new LoadingAnimDialog(getActivity());

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("date", date);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_orderlist, null);

		initListView(); // 初始化下拉列表
		// Every new view starts a fresh first-page load.
		loadDefaultData(); // 初始化数据

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Rows are dropped with the view, while currentPage and totalPages are kept; the next
		// view's head load fills the list again.
		items.clear();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
