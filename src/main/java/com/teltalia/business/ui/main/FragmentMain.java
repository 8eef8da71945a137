/*
 * Shows the merchant's product list with pull-down refresh and paging. The local ProductData table
 * is what the list actually displays. Pages from the server reach updateData through
 * ProductListCallback; updateData writes them to the table, emptying it first on a refresh, and
 * then reloads products from the table. loadDefaultData, run on resume and when the page is
 * selected, shows the stored rows and asks the server for page 0 only when the table is empty.
 * currentPage, totalPage and hasMore are shared with the callback and with the load-more listener,
 * which uses them to decide whether to fetch another page.
 */
package com.teltalia.business.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.ProductData;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.teltalia.business.session.AppPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.ProductItem;
import com.yx.ikantu.net.bean.data.ProductListRsp;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;
import com.yx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：My Product List.
 *
 */
public class FragmentMain extends BaseViewPagerFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private static final String TAG = "FragmentMain";
    // ------------------------- List 相关的元素 -----------------------------
    private PullToRefreshListView listView = null;
    /**
     * The same list object is given to MainListAdapter, and refreshProductList refills it in
     * place.
     */
    private List<ProductData> products = new ArrayList<ProductData>();
    private MainListAdapter adapter = null;
    /**
     * Zero-based page last received from the server. requestProducts asks for currentPage + 1 next.
     */
    int currentPage = 0;
    /**
     * Starts at 1. ProductListCallback reports more pages while currentPage < totalPage - 1.
     */
    int totalPage = 1;
    private int totalCount = 0;
    /**
     * Starts true so the first last-row event can request a page. ProductListCallback resets it
     * after each parsed response.
     */
    boolean hasMore = true;

    /**
     * Only used to delay ending the refresh indicator when no network is found.
     */
    private Handler handler = new Handler();

    // ------------------------ Empty View --------------------------
    private ViewGroup emptyContainer;
    private ImageView emptyImage;
    private TextView emptyTitle;

    private View rootView;

    private PullToRefreshBase.OnLastItemVisibleListener loadMoreListener = new FragmentMainLoadMoreListener(
            this);

    /**
     * 设置正在刷新，网络请求
     *
     * @param refresh true表示下拉刷新，否则表示上拉加载更多
     */
    void requestProducts(boolean refresh) {
        // Refresh always asks for page 0. Load-more asks for the page after the last one received:
        // with currentPage 2 it sends "3". This method does not check hasMore; only
        // FragmentMainLoadMoreListener does.
        int currPage;
        if (refresh) {
            currPage = 0;
        } else {
            currPage = currentPage + 1;
        }

        LogUtil.debug(TAG, "getDataFromServer"
                + " currentlyPage = " + currentPage
                + "   totalPage =" + totalPage
        );
        // The refresh flag travels with the callback, so updateData later knows whether to empty
        // the table first.
        ApiService.getInstance().fetchMyProducts(currPage + "", new ProductListCallback(this, ProductListRsp.class, refresh));
    }

    /**
     * 跟新 list ，在网络 listener 中调用.
     *
     * @param data Product List 数据源
     */
    void updateData(boolean refresh, ProductListRsp data) {

        // On null, neither the paging fields nor the database are changed.
        if (data == null) {
            LogUtil.error(TAG, " update data error, data == null！！");
            return;
        }

        // The paging fields are overwritten with what the server reports, whatever they held
        // locally.
        currentPage = data.getCurrentpage();
        totalCount = data.getTotal();
        totalPage = data.getTotalpage();

        LogUtil.debug(TAG, " updateData result.type:" + data.getType());
        LogUtil.debug(TAG, " updateData result.getCurrentpage()=" + data.getCurrentpage());
        LogUtil.debug(TAG, " updateData result.getTotalpage()=" + data.getTotalpage());
        LogUtil.debug(TAG, " updateData result.getTotal()=" + data.getTotal());
        LogUtil.debug(TAG, " updateData result.getTotalpage()" + data.getTotalpage());
        // On a refresh every stored row is deleted before inserting, so page 0 replaces the table.
        // On a load-more, rows are appended to what is already stored.
        if (refresh) {
            LogUtil.debug(TAG, "updateData ->deleleAll");
            deleteAllProducts();
        }
        // A null or empty item list inserts nothing. After a refresh that leaves the table empty,
        // so the empty view is shown.
        if (data.getItems() != null && data.getItems().size() > 0) {
            // insertInTx writes the whole page in one transaction.
            YxDatabaseSession.getInstance(YxApplication.getInstance()).getProductDataDao().insertInTx(convertToProductData(data.getItems()));

        }
        // The list is rebuilt from the database, not from the response, so it always matches what
        // is stored.
        refreshProductList();
        adapter.notifyDataSetInvalidated();
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_listview_main_listview);
        // This mode enables only the pull-down gesture, so further pages come through
        // loadMoreListener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new MainListAdapter(this);
        adapter.setProducts(products);
        listView.setAdapter(adapter);
        listView.setOnLastItemVisibleListener(loadMoreListener);
        listView.setOnRefreshListener(this);
        // initEmptyView reads rootView, which createContentView sets before calling initView.
        initEmptyView();
        initTitleBar();
        setTitleBarVisible(true);
    }

    void setHasMore(boolean hasMore) {
        LogUtil.debug(TAG, " notifyHasMore: hasMore=" + hasMore);
        this.hasMore = hasMore;
    }

    private void initTitleBar() {
        LogUtil.debug("FragmentMain devuser0000--setTitleAndClickListener()");
        // With no stored shop name, the fixed title and FragmentMainDefaultQrcodeListener are
        // used; otherwise the shop name becomes the title and FragmentMainNamedQrcodeListener is
        // used. Both open the QR scanner.
        setTitleOption(AppPreferences.getShopName() == null ? new TitleBarBuilder()
                .setTitle("示例商户版")
                .setRightIcon(TitleBarIcon.RIGHT_ICON_QRCODE.getIconResId())
                .setRightClickListener(new FragmentMainDefaultQrcodeListener(this))
                .build() : new TitleBarBuilder()
                .setTitle(AppPreferences.getShopName())
                .setRightIcon(TitleBarIcon.RIGHT_ICON_QRCODE.getIconResId())
                .setRightClickListener(new FragmentMainNamedQrcodeListener(this))
                .build());
    }

    private void loadDefaultData() {
        // ---- 读取数据库的历史数据，为空时请求服务端的列表数据 ----
        LogUtil.debug(TAG, "loadDefaultData");

        // When rows are already stored, no request is sent; only a pull-down fetches fresh data.
        refreshProductList();
        if (products.size() == 0) {
            LogUtil.debug(TAG, "Auto get date form server");
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                requestProducts(true);
            } else {
                ToastUtil.showToast(getActivity(),
                        getResources().getString(R.string.not_wifi_tip));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The debug line logs the size before the list is cleared.
     */
    private void refreshProductList() {
        LogUtil.debug(TAG, " update  data size:" + products.size());
        // Clearing and refilling in place keeps the list object the adapter was given.
        products.clear();
        products.addAll(loadProductsFromDb());

    }

    /**
     * Called by ProductListCallback and by the delayed tasks to end the list's refresh indicator.
     */
    final void onRefreshComplete() {
        listView.onRefreshComplete();
    }

    private void initEmptyView() {
        emptyContainer = (ViewGroup) rootView.findViewById(R.id.listview_empty_view);
        emptyTitle = (TextView) emptyContainer.findViewById(R.id.empty_title);
        emptyImage = (ImageView) emptyContainer.findViewById(R.id.empty_image);
        // The list shows emptyContainer whenever the adapter has no rows.
        listView.setEmptyView(emptyContainer);
        String emptyString = String
                .format(getResources().getString(R.string.main_empty));
        emptyTitle.setText(emptyString);
        emptyImage.setImageResource(R.drawable.fragment_main_list_item_image);
    }

    private void addMockProducts() {
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
        products.add(new ProductData("洗车服务", "che://wap?title=结账&url=http://www.baidu.com/", "che://wap?title=服务详情&url=http://www.baidu.com/", "99元"));
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, null);
        initView(rootView);
        return rootView;
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    /**
     * Copies id, description, title and price from each item, in order, into a new ProductData.
     * Other fields stay at their defaults. updateData calls this only with a non-null, non-empty
     * list.
     */
    public List<ProductData> convertToProductData(List<ProductItem> data) {
        List<ProductData> bb = new ArrayList<ProductData>();
        LogUtil.debug(TAG, "convertData2Db");
        for (int i = 0; i < data.size(); i++) {
            ProductData productData = new ProductData();
            productData.setId(data.get(i).getId());
            productData.setDesciption(data.get(i).getDescription());
            productData.setTitle(data.get(i).getTitle());
            productData.setPrice(data.get(i).getPrice());
            bb.add(productData);
        }
        return (bb);
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.debug(TAG, " onCurrPageSelected:" + position);
        // Runs on every selection of this page, so switching back to the tab reloads from the
        // database.
        loadDefaultData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtil.debug(TAG, "onPullDownToRefresh");
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            requestProducts(true);
        } else {
            ToastUtil.showToast(getActivity(),
                    getResources().getString(R.string.not_wifi_tip));
            // When offline no callback will arrive, so FragmentMainRefreshDoneTask ends the
            // indicator after 1000 ms.
            handler.postDelayed(new FragmentMainRefreshDoneTask(
                    this), 1000L);
        }
    }

    public List<ProductData> loadProductsFromDb() {
        return YxDatabaseSession.getInstance(YxApplication.getInstance()).getProductDataDao().loadAll();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtil.debug(TAG, "onPullUpToRefresh");
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Unlike FragmentMainLoadMoreListener, this path requests the next page without
            // checking hasMore.
            requestProducts(false);
        } else {
            ToastUtil.showToast(getActivity(),
                    getResources().getString(R.string.not_wifi_tip));
            // Same delayed close of the indicator as on pull-down, using FragmentMainLoadDoneTask.
            handler.postDelayed(new FragmentMainLoadDoneTask(
                    this), 1000L);
        }
    }

    public void deleteAllProducts() {
        // Removes every stored product. updateData calls this only for a refresh.
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getProductDataDao().deleteAll();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The list is reloaded from the database before super.onResume on every resume.
        loadDefaultData();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
