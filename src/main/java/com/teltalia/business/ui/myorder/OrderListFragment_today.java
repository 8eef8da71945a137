/*
 * Shows a paged, pull-to-refresh list of orders for one period, with a footer giving the total
 * order count and amount. Creating the view inflates the footer, builds the list and starts the
 * first load. loadData asks ApiService for a page with a MyOrderListCallback bound to this
 * fragment, updateData merges a reply, and notifyRefreshCompleted ends the refresh. The fragment
 * and its MyOrderAdapter share one orders list.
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
import com.yx.ikantu.net.bean.base.MyOrderItem;
import com.yx.ikantu.net.bean.data.MyOrderListRsp;
import com.yx.ui.base.widgets.BaseFragment;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment_today extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>{

	private static final String TAG = "OrderListFragment_today";
	private LoadingAnimDialog loadingDialog;
	
	private PullToRefreshListView listView; 
	private View contentView;
	
	private TextView emptyTitle;
	private ImageView emptyIcon;
	private ViewGroup emptyView;
	private View footerView;
	
	/**
	 * updateData copies these paging values from each reply. currentPage starts at 0 and totalPage
	 * at 1 until the first reply arrives.
	 */
	int currentPage = 0;
	int totalPage = 1;
	private int total = 0;
	boolean hasMore = true;
	private String amount = "0";
	
	FragmentManager fragmentManager;
	private MyOrderAdapter adapter;
	/**
	 * initView hands this same list object to the adapter, so it is only changed in place and
	 * never reassigned.
	 */
	private List<MyOrderItem> orders = new ArrayList<MyOrderItem>();
	private String period;
	private PullToRefreshBase.OnLastItemVisibleListener lastItemListener = new OrderListLastItemListener(this);
	private TextView totalCountText;
	private TextView totalAmountText;

	
	/**
	 * The platform uses this constructor when it re-creates the fragment; onCreate then takes the
	 * period back from the saved state.
	 */
	public OrderListFragment_today() {
		super();
		period = "today";
	}
    /**
     * The period is sent with every fetchStatistics call, and onSaveInstanceState keeps it when
     * the fragment is re-created.
     */
    public OrderListFragment_today(String period) {
		super();
		this.period = period;
	}

	void loadData(boolean isRefresh) {
		LogUtil.debug(TAG, "getDataFromServer");
		
		// Stops paging once currentPage is past totalPage: with totalPage 2, currentPage 3 shows a
		// toast and sends nothing, while currentPage 2 still asks for page 3.
		if(!isRefresh && currentPage > totalPage) {
			ToastUtil.showToast(getActivity(), "没有新内容了");
			return;
		}
		// A refresh always asks for page 0. Otherwise it asks for the page after currentPage, for
		// example page 2 after page 1.
		int page = isRefresh?0:currentPage + 1;

		ApiService.getInstance().fetchStatistics(period, String.valueOf(page), 
				new MyOrderListCallback(this, MyOrderListRsp.class, isRefresh));
	}

	
	void updateData(boolean isRefresh, MyOrderListRsp result) {
		if(result == null) {
			LogUtil.error(TAG, " update data error, data == null！！");
			return;
		}
		// The page fields come from the reply, so the next loadData pages on from the position the
		// server reported.
		currentPage = result.getCurrentpage();
		this.total = result.getTotal();
		totalPage = result.getTotalpage();
		amount = result.getAmount();

		LogUtil.debug(TAG, " MyOrderListRsp result.getAmount:" + result.getAmount());
		LogUtil.debug(TAG, " MyOrderListRsp result.getCurrentpage()=" + result.getCurrentpage());
		LogUtil.debug(TAG, " MyOrderListRsp result.getTotal()=" + result.getTotal());
		LogUtil.debug(TAG, " MyOrderListRsp result.getTotalpage()=" + result.getTotalpage());

		List<MyOrderItem> items = result.getItems();
		
		// A refresh replaces the list and a next-page reply appends to it. A null or empty item
		// list adds nothing but still updates the summary.
		if(isRefresh) {
			this.orders.clear();
		}
		if(items != null && items.size() > 0) {
			this.orders.addAll(result.getItems());
		}
		
		updateSummary();
		
		adapter.notifyDataSetInvalidated();
	}

	
	private void initView() {
		listView = (PullToRefreshListView)contentView.findViewById(R.id.content_list_view);

		initEmptyView();

		// The adapter gets the activity as its context, and OrderDetailClickListener later casts
		// that context to Activity.
		adapter = new MyOrderAdapter(getActivity());
		adapter.setItems(orders);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnLastItemVisibleListener(lastItemListener);
		listView.setOnRefreshListener(this);
		// footerView must already be inflated, which onCreateView does before it calls initView.
		listView.getRefreshableView().addFooterView(footerView);
	}
	
	
	void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	


	private void loadDefaultData() {
		LogUtil.debug(TAG+" ++loadDefaultData++");
		startLoading();
		// The dialog shown by startLoading stays up until notifyRefreshCompleted dismisses it.
		loadData(true);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * called when data refresh completed.
	 */
	final void notifyRefreshCompleted() {
		LogUtil.debug(TAG, "notifyRefreshCompleted");
		listView.onRefreshComplete();
		stopLoading();
	}
	
	
	/**
	 * Writes total and amount from the last reply into the footer. Before any reply they show 0
	 * and "0".
	 */
	private void updateSummary() {
		totalCountText.setText(getResources().getString(R.string.order_list_summary_count) + String.valueOf(total));
		totalAmountText.setText(getResources().getString(R.string.order_list_summary_amount) + amount);
	}

	
	private void addTestData() {
		LogUtil.error(TAG, "addTestDb");
		MyOrderItem item = new MyOrderItem();
		item.setDate("2015-02-02-10:35");
		item.setId("58-00010");
		item.setPrice("500");
		item.setQuan(false);
		item.setState(1);
		item.setText("车震服务");
		item.setTitle("汽车全套服务");
		orders.add(item);
	}
	
	
	private void initEmptyView() {
		emptyView = (ViewGroup)contentView.findViewById(R.id.order_list_empty_view);
		emptyTitle = (TextView)emptyView.findViewById(R.id.empty_view_title_text);
		emptyIcon = (ImageView)emptyView.findViewById(R.id.empty_view_title_image);
		String emptyText = String.format(getResources().getString(R.string.order_list_empty));
		emptyTitle.setText(emptyText);
		emptyIcon.setImageResource(R.drawable.img_empty_order);	
	}
	
	@Override
	public String getPageName() {
		return TAG;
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
			period = savedInstanceState.getString("period");
		}
		// The dialog is created here, before onCreateView, because loadDefaultData shows it while
		// the view is still being built.
		loadingDialog = new LoadingAnimDialog(getActivity());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("period", period);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The footer and its summary texts are set up before initView and loadDefaultData, which
		// both use them.
		contentView = inflater.inflate(R.layout.fragment_order_list, null);
		footerView = inflater.inflate(R.layout.simple_statistic_footer_view, null);
		totalCountText = (TextView)footerView.findViewById(R.id.order_list_summary_total_count);
		totalAmountText = (TextView)footerView.findViewById(R.id.order_list_summary_total_amount);		
		initView();
		loadDefaultData();
		return contentView;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the shared list empties the adapter as well, so the next onCreateView starts
		// from an empty list and loads again.
		orders.clear();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull from the top reloads from page 0 and replaces the list.
		loadData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Loads the page after currentPage, subject to the end check in loadData.
		loadData(false);
	}

}
