/*
 * Shows the user's coupons in a pull-to-refresh list backed by the local database. Pages are
 * fetched through ApiService. PromotionListCallback passes each reply to updateData, which stores
 * the items and then reloads the whole couponsItems list from the table, so the list mirrors the
 * database. A pull-down or first load requests page 0 and wipes the table first, while a pull-up
 * requests the page after currentPage and appends it. The callback reads currentPage and totalPage
 * to decide whether pull-up stays enabled.
 */
package com.teltalia.business.ui.coupons;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.CouponsItem;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.teltalia.business.uri.UriManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.BannerItem;
import com.yx.ikantu.net.bean.data.PromotionListRsp;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;
import com.yx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentCoupons extends BaseViewPagerFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private final static String TAG = "FragmentCoupons";
	private PullToRefreshListView listView = null;
	private ImageView emptyImage;
	private TextView emptyText;
	/**
	 * This is the same list object the adapter holds; it is cleared and refilled in place, never
	 * replaced, so the adapter keeps seeing current data.
	 */
	private List<CouponsItem> couponsItems = new ArrayList<CouponsItem>();
	private View rootView;
	private ViewGroup emptyView;
	private CouponsAdapter adapter = null;
	/**
	 * Zero-based index of the last page received, set by updateData; the callback compares it with
	 * totalPage to decide whether more pages exist.
	 */
	int currentPage = 0;
	int totalPage = 1;
	private int total = 1;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		// Runs on every resume, so rows stored while the fragment was paused show up.
		loadDefaultData(); // 自动加载默认数据
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	private void loadFromServer(boolean isRefresh) {
		LogUtil.debug(TAG, "getDataFromServer currentlyPage = " + currentPage
				+ "   totalPage =" + totalPage);
		int currentlyPage = 0;
		// Pull-down asks for page 0, and pull-up asks for the next one; for example, with
		// currentPage 2 it requests "3", sent as a string.
		if (isRefresh) {
			currentlyPage = 0; // 重置序号
		} else {
			currentlyPage = currentPage + 1;
		}
		// The callback carries isRefresh so that the reply is applied either as a replacement or
		// as an append.
		ApiService.getInstance().fetchMyPromotions(String.valueOf(currentlyPage),
				new PromotionListCallback(this, PromotionListRsp.class, isRefresh));
	}

	void updateData(boolean isRefresh, PromotionListRsp result) {
		// A null reply returns early, leaving the paging fields, the table and the list unchanged.
		if (result == null) {
			LogUtil.error(TAG, " update data error, data == null！！");
			return;
		} else {
			currentPage = result.getCurrentpage(); // 目前是在第几页
			total = result.getTotal();
			totalPage = result.getTotalpage();
			LogUtil.debug(TAG, " updateData result.type:"+result.getType());
			LogUtil.debug(TAG, " updateData result.getCurrentpage()="
					+ result.getCurrentpage());
			LogUtil.debug(TAG, " updateData result.getTotalpage()="
					+ result.getTotalpage());
			LogUtil.debug(TAG, " updateData result.getTotal()="
					+ result.getTotal());
			LogUtil.debug(TAG, " updateData result.getTotalpage()"
					+ result.getTotalpage());
			// A refresh empties the table before inserting, so only the new page remains;
			// otherwise the new rows are added to those already stored.
			if (isRefresh) {
				// 总是替换数据
				LogUtil.debug(TAG, "updateData ->deleleAll");
				deleteAllCoupons();
			}
			// An empty or missing item list inserts nothing but still reloads below, so after a
			// refresh the list ends up empty.
			if (result.getItems() != null && result.getItems().size() > 0) {
				YxDatabaseSession
						.getInstance(YxApplication.getInstance())
						.getCouponsItemDao()
						.insertInTx(convertToCouponsItems(result.getItems()));
			}
		}
		// 数据放到DB中，然后重新从DB中查询出来
		reloadCouponsFromDb();
		adapter.notifyDataSetInvalidated();
	}

	private void initViews(View view) {
		// Both pull directions start enabled; setHasMore turns pull-up off once the last page is
		// reached.
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_photos);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new CouponsAdapter(this);
		adapter.setItems(couponsItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		initEmptyView();
		initTitleBar();
		setTitleBarVisible(true);
	}

	void setHasMore(boolean hasMore) {
		LogUtil.debug(TAG, " notifyHasMore: hasMore=" + hasMore);
		// BOTH keeps pull-up paging available, while PULL_FROM_START leaves only pull-down
		// refresh.
		if (hasMore) {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	private void initTitleBar() {
		setTitleOption(new TitleBarBuilder()
				.setTitle("我的礼券")
				.setRightText("返回")
				.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
				.setLeftClickListener(new BackClickListener(this)).build());
	}

	/**
	 * 加载默认数据,自动加载
	 */
	private void loadDefaultData() {
		LogUtil.debug(TAG, "loadDefaultData");
		// Stored coupons are shown first; the server is asked only when the table is empty, and
		// when offline only a toast appears.
		reloadCouponsFromDb();
		if (couponsItems.size() == 0) {
			LogUtil.debug(TAG, "Auto get date form server");
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				loadFromServer(true);
			} else {
				ToastUtil.showToast(getActivity(), getResources().getString(R.string.network_notavailable_tip));
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 从数据库中重新加载和刷新Coupon，
	 */
	private void reloadCouponsFromDb() {
		LogUtil.debug(TAG, " update  data size:" + couponsItems.size());
		// Replaces the whole content with every stored row, not just the latest page.
		couponsItems.clear();
		couponsItems.addAll(loadCouponsFromDb());
	}

	final void completeRefresh() {
		// Stops the pull-to-refresh indicator; it is called by the callback and by the delayed
		// finish tasks.
		listView.onRefreshComplete();
	}

	private void initEmptyView() {
		emptyView = (ViewGroup) rootView.findViewById(R.id.lv_empty_view);
		emptyText = (TextView) emptyView.findViewById(R.id.empty_text_content);
		emptyImage = (ImageView) emptyView.findViewById(R.id.empty_image);
		listView.setEmptyView(emptyView);
		String networkText = String.format(getResources().getString(
				R.string.disconnect_refesh));
		emptyText.setText(networkText);
		emptyImage.setImageResource(R.drawable.icon_promotion_empty);
	}

	// ****************** 以下方法需要根据需要重载重载 ***************************//

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView must be assigned before initViews runs, because initEmptyView looks up the
		// empty view inside it.
		rootView = inflater.inflate(R.layout.fragment_coupons, null);
		initViews(rootView);
		return rootView;
	}

	/**
	 * 页面名称
	 */
	@Override
	public String getPageName() {
		return "FragmentCoupons";
	}

	/**
	 * 将自定义的数据库实体数据转化为 实体业务数据
	 */
	public List<BannerItem> convertToBannerItems(List<CouponsItem> couponsList) {
		// Copies only the image, link and title of each entry; couponsList must not be null.
		List<BannerItem> data = new ArrayList<BannerItem>();
		LogUtil.debug(TAG, "convertDb2Data");
		for (int i = 0; i < couponsList.size(); i++) {
			BannerItem couponsitem = new BannerItem();
			couponsitem.setImg(couponsList.get(i).getImg());
			couponsitem.setLink(couponsList.get(i).getLink());
			couponsitem.setTitle(couponsList.get(i).getTitle());
			data.add(couponsitem);
		}
		return data;
	}

	@Override
	public void onPageSelected(int index) {
		LogUtil.debug(TAG, " onCurrPageSelected:" + index);
		loadDefaultData();
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		LogUtil.debug(TAG, "onPullDownToRefresh");
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			loadFromServer(true);
		} else {
			ToastUtil.showToast(getActivity(),
					getResources().getString(R.string.network_notavailable_tip));
			// When offline, the refresh indicator is still ended, one second later, by
			// PullDownFinishTask.
			handler.postDelayed(new PullDownFinishTask(this), 1000);
		}
	}

	public List<CouponsItem> loadCouponsFromDb() {
		return YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getCouponsItemDao().loadAll();
	}

	public List<CouponsItem> convertToCouponsItems(List<BannerItem> datalist) {
		// Reverse of convertToBannerItems: copies the image, link and title into new database
		// entities; datalist must not be null.
		List<CouponsItem> cilist = new ArrayList<CouponsItem>();
		LogUtil.debug(TAG, "convertData2Db");
		for (int i = 0; i < datalist.size(); i++) {
			CouponsItem ci = new CouponsItem();
			ci.setImg(datalist.get(i).getImg());
			ci.setLink(datalist.get(i).getLink());
			ci.setTitle(datalist.get(i).getTitle());
			cilist.add(ci);
		}
		return cilist;
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		LogUtil.debug(TAG, "onPullUpToRefresh");
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			loadFromServer(false);
		} else {
			ToastUtil.showToast(getActivity(),
					getResources().getString(R.string.network_notavailable_tip));
			// When offline, PullUpFinishTask ends the indicator after one second, and no page is
			// requested.
			handler.postDelayed(new PullUpFinishTask(this), 1000);
		}

	}

	/**
	 * 删除全部coupon
	 */
	public void deleteAllCoupons() {
		// Removes every row from the coupon table; the shown list changes only after
		// reloadCouponsFromDb.
		YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getCouponsItemDao().deleteAll();
	}

	@Override
	public void onItemClick(AdapterView<?> view, View view2, int position,
			long id) {
		// The adapter's getItem maps a position p above 0 to entry p-1, and position 0 to the
		// first entry.
		CouponsItem item = (CouponsItem) adapter.getItem(position);
		
		  ToastUtil.showToast(getActivity(), "打开H5页面" + item.getLink());
		  LogUtil.debug(TAG, "onItemClick visit=" + item.getLink());
		 UriManager.getInstance().openUri(getActivity(),item.getLink());
		return;
	}

}
