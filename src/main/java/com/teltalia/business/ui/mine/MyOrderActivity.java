/*
 * Shows the user's orders in a plain pull-to-refresh list backed by the local database. onCreate
 * builds the title bar, list and empty view, fills the orders list from the database, shows a
 * loading dialog and always requests page 0 through OrderListCallback. Pull-down requests page 0
 * and pull-up currentPage + 1, with refreshing recording which. saveOrders, reloadFromDb,
 * clearOrdersFromDb and onLoadComplete can be called by other classes in this package to store a
 * page and finish a load.
 */
package com.teltalia.business.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.OrdersItem;
import com.teltalia.business.db.DaoSession;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.MyOrderItem;
import com.yx.ikantu.net.bean.data.MyOrderListRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends CustomTitleActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{

    /**
     * Prefix for this activity's debug log lines; static so clearOrdersFromDb can use it.
     */
    static String TAG = MyOrderActivity.class.getSimpleName();
    private PullToRefreshListView listView;
    /**
     * Built at field initialization with this activity and passed to the title bar in
     * initTitleBar.
     */
    private View.OnClickListener titleClickListener = new MyOrderBackClickListener(this);
    private ImageView emptyImage;
    private View emptyView;
    private OrderAdapter adapter;
    private LoadingAnimDialog loadingDialog;
    /**
     * Pull-up requests currentPage + 1, e.g. 0 gives page "1".
     */
    int currentPage = 0; // 当前所处页
    int totalPages = 1;// 总页数
    int totalCount = 1; // 总条数
    private TextView emptyText;
    /**
     * Handed once to the adapter in initListView and refilled in place by clear and addAll, never
     * reassigned.
     */
    private List<OrdersItem>  orders= new ArrayList<OrdersItem>();

    /**
     * true after a first-page or pull-down request, false after a pull-up; requestPage sets it.
     */
    boolean refreshing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_view);
        // Order matters: initEmptyView passes its view to listView, which initListView assigns.
        initTitleBar();
        initListView();
        initEmptyView();

        reloadOrders();

        // Redraws with the stored orders while the server request is still pending.
        notifyAdapterChanged();
    }
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新 列表
     */
    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }
    private void initTitleBar() {
        // The back icon's clicks go to titleClickListener.
        setTitleOption(new TitleBarBuilder().setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setTitle(getResources().getString(R.string.title_orders))
                .setRightText(getResources().getString(R.string.common_DelAL))
                .setLeftClickListener(titleClickListener).build());
    }
    private void hideLoadingDialog() {
        // No dialog exists until showLoadingDialog has run once; the reference is kept after
        // dismissing.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Only the loading dialog is dismissed here; this screen has no progress dialog.
        hideLoadingDialog();
        super.onDestroy();
    }

    private void showLoadingDialog() {
        if (null == loadingDialog) {
            // Created lazily once and reused on later loads.
            loadingDialog = new LoadingAnimDialog(getHostActivity());
        }
        loadingDialog.setMessage("玩命加载中...");
        loadingDialog.show();
    }

    /**
     * 清除数据库数据
     */
    public static void clearOrdersFromDb(){
        LogUtil.debug(TAG +" +++clearOrdersFromDB++");
        DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
        // Deletes every stored order; the in-memory orders list is not touched.
        session.getOrdersItemDao().deleteAll();
    }

    /**
     * 保存订单列表
     */
    void saveOrders(MyOrderListRsp result) {
        // Copies seven fields from each server item into a new OrdersItem.
        List<MyOrderItem> orderItems = result.getItems();
        List<OrdersItem> lists = new ArrayList<OrdersItem>();
        // A null item list leaves lists empty, so an empty batch still reaches insertInTx.
        if (orderItems != null) {
            for (int i = 0; i < orderItems.size(); i++) {
                OrdersItem order = new OrdersItem();
                order.setDate(orderItems.get(i).getDate());
                order.setHasQuan(orderItems.get(i).isQuan());
                order.setId(orderItems.get(i).getId());
                order.setPrice(orderItems.get(i).getPrice());
                order.setState(orderItems.get(i).getState());
                order.setText(orderItems.get(i).getText());
                order.setTitle(orderItems.get(i).getTitle());

                lists.add(order);
            }
        }
        DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
        // Inserted in one transaction without clearing existing rows, so pages accumulate unless
        // clearOrdersFromDb runs first.
        session.getOrdersItemDao().insertInTx(lists);
    }

    /**
     * 调用接口获取订单列表
     */
    private void requestPage(boolean initial) {
        // Hidden while the request runs; onLoadComplete shows it again.
        hideEmptyView();
        int pageNumber = 0;
        if (initial) {
            refreshing = true;
        } else {
            refreshing = false;
            // Pull-up asks for the page after currentPage, e.g. 2 sends "3"; a first load or
            // pull-down sends "0".
            pageNumber = currentPage + 1;
        }

        // OrderListCallback receives this activity and the response class to parse into.
        ApiService.getInstance().fetchMyOrders(String.valueOf(pageNumber),
                new OrderListCallback(this, MyOrderListRsp.class));
    }
    /**
     * Set the refresh mode of the list: support header/footer refresh, or
     * header refresh only.
     *
     * @param headerAndFooter
     *            if {@value} true, support header/footer refresh; or supports
     *            header refresh only.
     */
    void setRefreshMode(boolean headerAndFooter) {
        if (headerAndFooter) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * 重新加载订单列表
     */
    private void reloadOrders() {
        // The server is always asked for page 0 on start, even when the database already holds
        // orders.
        loadOrdersFromDb();
        showLoadingDialog();
        requestPage(true);
    }

    /**
     * 从数据库中加载订单列表
     */
    private void loadOrdersFromDb() {
        // Clearing first leaves exactly the rows loadAll returns.
        orders.clear();
        orders.addAll(queryOrdersFromDb());
    }

    /**
     * 重新从数据库加载订单列表
     */
    final void reloadFromDb(){
        // Same refill as loadOrdersFromDb, with logging of the full list's toString.
        LogUtil.debug(TAG+" ++loadAllDatasFromDb++");
        orders.clear();
        orders.addAll(queryOrdersFromDb());

        LogUtil.debug(TAG + " update  data size:" + orders.toString());
    }

    /**
     * 从数据库中查找所有订单
     */
    private List<OrdersItem> queryOrdersFromDb() {
        LogUtil.debug(TAG + " ++getOrdersList ++");
        DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
        return session.getOrdersItemDao().loadAll();
    }

    /**
     * Should be called at the end of refresh data. Also will hide the loadingView.
     */
    final void onLoadComplete() {
        listView.f();

        // hideLoadingDialog does nothing if the dialog was never created, as after a
        // pull-to-refresh.
        hideLoadingDialog();
        // Made visible unconditionally. requestPage hides it again on the next request.
        showEmptyView();
        notifyAdapterChanged();
    }

    /**
     * Init content listview.
     */
    private void initListView() {
        // No swipe menu here: the pull-to-refresh list takes the adapter directly, and no mode is
        // set until setRefreshMode is called.
        listView = (PullToRefreshListView) findViewById(R.id.ptr_order_listview);
        adapter = new OrderAdapter(this);
        adapter.setOrders(orders);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        // Uses listView, so initListView must run first.
        emptyView = (ViewGroup) findViewById(R.id.order_empty_container);
        emptyText = (TextView) emptyView.findViewById(R.id.EmptyText);
        emptyImage= (ImageView) emptyView.findViewById(R.id.EmptyImage);
        listView.setEmptyView(emptyView);
        emptyText.setText(R.string.common_NoOrder);
        emptyImage.setImageResource(R.drawable.no_search);
        // Starts hidden so the no-order message does not show before the first load finishes.
        hideEmptyView();
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Restarts from page 0 without showing the loading dialog.
        requestPage(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for currentPage + 1 and sets refreshing to false.
        requestPage(false);
    }
}
