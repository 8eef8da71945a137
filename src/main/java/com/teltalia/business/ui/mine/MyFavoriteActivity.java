/*
 * Shows the user's favorites in a pull-to-refresh list with a swipe menu, backed by the local
 * database. onCreate builds the title bar, the list and the empty view in that order, then fills
 * the shared favorites list from the database, shows a loading dialog and asks the server for page
 * 0 through FavoriteSearchCallback. Pull-down asks again for page 0 and pull-up for currentPage +
 * 1, with refreshing recording which. The package-private methods for saving, reloading, finishing
 * a load and deleting can be called by the callback and listener classes in this package, which
 * each receive this activity.
 */
package com.teltalia.business.ui.mine;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.Favorites;
import com.teltalia.business.db.DaoSession;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.yx.PullToRefreshSwipeMenuListview;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.SearchResultItem;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.ikantu.net.bean.data.SearchResultDataRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyFavoriteActivity extends CustomTitleActivity implements PullToRefreshBase.OnRefreshListener2<com.d.a.g> {

    /**
     * Prefix for every debug log line this activity writes.
     */
    static String TAG=MyFavoriteActivity.class.getSimpleName();

    private PullToRefreshSwipeMenuListview pullToRefreshListView;
    private com.d.a.g listView;
    /**
     * Built during field initialization with this activity, so it already exists when initTitleBar
     * hands it to the title bar.
     */
    private View.OnClickListener titleClickListener = new MyFavoriteFinishListener(this);
    private ViewGroup emptyView;
    FavoriteAdapter adapter;
    private TextView emptyText;
    private ImageView emptyImage;
    /**
     * requestPage reads this on pull-up, e.g. with currentPage 0 the request is for page "1".
     */
    int currentPage = 0; // 当前所处页
    int totalPages = 1;// 总页数
    int totalCount = 1; // 总条数

    /**
     * The one list instance handed to the adapter in initListView; every reload refills it in
     * place with clear and addAll instead of reassigning it, so the object the adapter was given
     * is the one that changes.
     */
    List<Favorites> favorites = new ArrayList<Favorites>();
    /**
     * Set by requestPage: true for a first-page load, false when the next page is requested.
     */
    boolean refreshing = true;

    /**
     * Rebuilt by showProgressDialog when absent or not showing, and set back to null by
     * hideProgressDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Created lazily once and then reused; hiding only dismisses it, so the same dialog is shown
     * again on the next load.
     */
    private LoadingAnimDialog loadingDialog;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite_view);
        // initTitleBar, initListView and initEmptyView must run in this order after
        // setContentView: initEmptyView hands the empty view to pullToRefreshListView, which
        // initListView assigns.
        initTitleBar();
        initListView();
        initEmptyView();

        reloadFavorites();

        // Redraws the list with the rows just read from the database while the server request
        // started by reloadFavorites is still pending.
        notifyAdapterChanged();
    }

    /**
     * 重新加载收藏列表
     */
    private void reloadFavorites() {
        // Database rows are loaded first so stored favorites appear before the server answers; the
        // loading dialog stays up until onLoadComplete hides it.
        loadFavoritesFromDb();
        showLoadingDialog();
        requestPage(true);
    }

    /**
     * 从数据库中加载收藏的列表
     */
    private void loadFavoritesFromDb() {
        // Clearing first means the list ends up holding exactly the rows loadAll returns, never
        // old rows plus new ones.
        favorites.clear();
        favorites.addAll(queryFavoritesFromDb());
    }

    /**
     * 重新从数据库加载收藏的列表
     */
    final void refreshFromDb(){
        // Same refill as loadFavoritesFromDb plus logging; the second log line prints the whole
        // list's toString, not only its size.
        LogUtil.debug(TAG+" ++loadAllDatasFromDb++");
        favorites.clear();
        favorites.addAll(queryFavoritesFromDb());

        LogUtil.debug(TAG + " update  data size:" + favorites.toString());
    }
    
    /**
     * 从数据库中查找所有收藏条目
     */
    private List<Favorites> queryFavoritesFromDb() {
        LogUtil.debug(TAG + " ++getFavoritesList ++");
        // Every database method in this class gets its session the same way, from
        // YxDatabaseSession with the application object rather than this activity.
        DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
        return session.getFavoritesDao().loadAll();
    }

    /**
     * Should be called at the end of refresh data. Also will hide the loadingView.
     */
    final void onLoadComplete() {
        pullToRefreshListView.f();

        // hideLoadingDialog does nothing when the dialog was never created, so this also works
        // after a pull-to-refresh that showed no dialog.
        hideLoadingDialog();
        // Made visible unconditionally. The next requestPage hides it again.
        showEmptyView();
        notifyAdapterChanged();
    }

    private void hideLoadingDialog() {
        // No dialog exists until showLoadingDialog has run once; the reference is kept after
        // dismissing.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        if (null == loadingDialog) {
            // Built against the host activity once; later calls only reset the message and show it
            // again.
            loadingDialog = new LoadingAnimDialog(getHostActivity());
        }
        loadingDialog.setMessage("玩命加载中...");
        loadingDialog.show();
    }

    int dpToPx(int dp) {
        // Scales by the screen density from the display metrics and truncates through the int
        // cast, e.g. 90 dp at density 2.0 gives 180 px and 91 dp at 1.5 gives 136 (from 136.5).
        // FavoriteMenuCreator passes 90 here.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }


    void saveFavorites(SearchResultDataRsp result) {
        // Copies each server search item into a new Favorites row and inserts the whole batch at
        // the end; rows already stored are not cleared here.
        List<SearchResultItem> searchResultItems = result.getItems();
        List<Favorites> lists = new ArrayList<Favorites>();
        // A null item list leaves lists empty, so an empty batch is still passed to insertInTx.
        if (searchResultItems != null) {
            for (int i = 0; i < searchResultItems.size(); i++) {
                // This local variable shadows the favorites field, so the in-memory list is not
                // touched while saving.
                Favorites favorites = new Favorites();
                favorites.setId(searchResultItems.get(i).getId());
                favorites.setTitle(searchResultItems.get(i).getTitle());
                favorites.setLocation(searchResultItems.get(i).getLocation());
                favorites.setScore(searchResultItems.get(i).getScore());
                favorites.setCmtcnt(searchResultItems.get(i).getCmtcnt());
                favorites.setImg(searchResultItems.get(i).getImg());
                // The item's getDesciption value goes into the desc column.
                favorites.setDesc(searchResultItems.get(i).getDesciption());
                favorites.setDistance(searchResultItems.get(i).getDistance());
                favorites.setHas_promotion(searchResultItems.get(i).isPromotion());
                favorites.setOrder(searchResultItems.get(i).getOrder());
                favorites.setLink(searchResultItems.get(i).getLink());
                favorites.setPrice(searchResultItems.get(i).getPrice());
                favorites.setAddr(searchResultItems.get(i).getAddr());
                lists.add(favorites);
            }
        }
        DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
        // All rows of one page are inserted in a single transaction.
        session.getFavoritesDao().insertInTx(lists);
    }


    private void requestPage(boolean initial) {
        // The empty view stays hidden while the request runs; onLoadComplete makes it visible
        // again.
        hideEmptyView();
        int pageNumber = 0;
        if (initial) {
            refreshing = true;

        } else {

            refreshing = false;
            // Pull-up asks for the page after currentPage, e.g. currentPage 2 sends "3"; a first
            // load or pull-down always sends "0".
            pageNumber = currentPage + 1;
        }
        // The page number travels as a string; FavoriteSearchCallback receives this activity and
        // the response class to parse into.
        ApiService.getInstance().fetchFavorites(String.valueOf(pageNumber),
                new FavoriteSearchCallback(this, SearchResultDataRsp.class));
    }


    /**
     * Show delete dialog. User can choose to delete the records or not.
     *
     * @param favorites
     *            the selected favorite.
     */
    @SuppressLint("InlinedApi")
    void showDeleteDialog(final Favorites favorites) {

        // Confirm hands the chosen favorite to FavoriteClickListener; cancel goes to
        // FavoriteEmptyClickListener with only the activity.
        new AlertDialogBuilder(this).build()
                .setContent(getResources().getString(R.string.common_Confirm_Delete))
                .setConfirmButton(getResources().getString(R.string.common_OK), new FavoriteClickListener(this, favorites))
                .setCancelButton(getResources().getString(R.string.common_Cancel), new FavoriteEmptyClickListener(this))
                .show();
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
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Init content listview.
     */
    private void initListView() {
        // The wrapper handles pull-to-refresh; the inner list from getRefreshableView takes the
        // adapter and the swipe-menu listeners.
        pullToRefreshListView = (PullToRefreshSwipeMenuListview) findViewById(R.id.ptr_favorite_listview);
        listView = pullToRefreshListView.getRefreshableView();
        adapter = new FavoriteAdapter(this);
        adapter.setFavorites(favorites);
        listView.setAdapter(adapter);
        // BOTH enables pull-down for page 0 and pull-up for the next page; setRefreshMode can
        // narrow this to pull-down only.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(this);
        
    	// FavoriteMenuCreator builds a single delete item per row, and
    	// FavoriteMenuItemClickListener reacts only to menu index 0.
    	FavoriteMenuCreator creator = new FavoriteMenuCreator(this); 
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new FavoriteMenuItemClickListener(this));
		listView.setOnSwipeListener(new FavoriteSwipeListener(this));
		listView.setCloseInterpolator(new BounceInterpolator());
		
        // Row clicks are registered on the wrapper, while menu and swipe listeners go on the inner
        // list.
        pullToRefreshListView.setOnItemClickListener(new FavoriteItemClickListener(this));
    }

    private void initEmptyView() {
        // Uses pullToRefreshListView below, so this must follow initListView.
        emptyView = (ViewGroup) findViewById(R.id.favorite_empty_container);
        emptyText = (TextView) emptyView.findViewById(R.id.EmptyText);
        emptyImage= (ImageView) emptyView.findViewById(R.id.EmptyImage);
        pullToRefreshListView.setEmptyView(emptyView);
        emptyText.setText(R.string.common_nodata);
        emptyImage.setImageResource(R.drawable.no_search);
        // Starts hidden so the no-data message does not show before the first load finishes.
        hideEmptyView();
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Refresh the content list.
     */
    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    private void initTitleBar() {
        // The back icon's clicks go to titleClickListener.
        setTitleOption(new TitleBarBuilder().setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setRightText(getResources().getString(R.string.common_DelAL))
                .setTitle(getResources().getString(R.string.title_my_favorite))
                .setLeftClickListener(titleClickListener).build());
    }

    /**
     * Show progress dialog.
     */
    protected void showProgressDialog() {

        // A new dialog is built only when there is none or the old one is not showing, so repeated
        // calls during one delete keep a single visible dialog.
        if(progressDialog==null||!progressDialog.isShowing()){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.con_search_please_wait));
            progressDialog.show();
        }

    }

    /**
     * Delete selected favorite.
     *
     * @param favorites
     *            the favorite that be selected and will delete.
     */
    protected void deleteFavorite(final Favorites favorites) {
        LogUtil.debug(TAG+" ++deleteFavorite++");
        // hideProgressDialog, reached through onDeleteFinished, takes this dialog down.
        showProgressDialog();
        // async delete request
        ApiService.getInstance().removeFavorite(favorites.getId(),
                new FavoriteDeleteCallback(this,BaseResultDataRsp.class,favorites));

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<com.d.a.g> refreshView) {
        // Restarts from page 0 and sets refreshing to true, without showing the loading dialog.
        requestPage(true);

    }
    protected void onDeleteFinished(String id) {
        // Does not itself change favorites or the database; it only hides the dialog and redraws.
        hideProgressDialog();
        notifyAdapterChanged();
    }

    protected void hideProgressDialog(){
        // Nulling the field after dismissing makes the next showProgressDialog build a fresh
        // dialog.
        if(this.progressDialog!=null&&this.progressDialog.isShowing()){
            this.progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Delete the favorite from the local database.
     */
    protected void removeFavorite(Favorites favorites) {
        // Deletes the database row only; the favorites list keeps the entry until it is refilled.
        DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
        session.getFavoritesDao().delete(favorites);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<com.d.a.g> refreshView) {
        // Asks for currentPage + 1 and sets refreshing to false.
        requestPage(false);
    }

    /**
     * 清空收藏数据
     */
    public void clearFavorites() {
        LogUtil.debug(TAG +" +++clearFavoritesFromDB++");

        // Empties both the in-memory list and the whole table but does not notify the adapter, so
        // a caller must redraw afterwards.
        favorites.clear();
        DaoSession session = YxDatabaseSession.getInstance(YxApplication.getInstance());
        session.getFavoritesDao().deleteAll();
    }
}
