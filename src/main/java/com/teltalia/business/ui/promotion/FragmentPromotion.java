/*
 * Shows a pull-to-refresh list of promotions backed by a local database table; the list shows rows
 * read back from the table, not the server response directly. A pull-down requests offset 0, and
 * updateData then clears the table before inserting the returned items. A pull-up requests
 * currentPage+1 and inserts without clearing. After each response PromotionListCallback calls
 * finishRefresh and setHasMore, which switches the list between both-direction and pull-down-only
 * modes. On resume, or when its pager page is selected, the fragment reloads from the table and
 * goes to the server only if the table is empty.
 */
package com.teltalia.business.ui.promotion;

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
import com.teltalia.business.db.PromotionItem;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.teltalia.business.uri.UriManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.BannerItem;
import com.yx.ikantu.net.bean.data.PromotionListRsp;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;
import com.yx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentPromotion extends BaseViewPagerFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private static final String TAG = "FragmentPromotion";
    private PullToRefreshListView listView = null;
    private View rootView;
    /**
     * The adapter keeps this same list object through setItems, so reloadFromDb must refill it in
     * place rather than assign a new list.
     */
    private List<PromotionItem> promotions = new ArrayList<PromotionItem>();
    private PromotionListAdapter adapter = null;
    /**
     * Page counters that updateData copies from each response. PromotionListCallback compares them
     * to decide whether pull-up stays enabled. With the start values 0 and 1 the test 0 < 0 is
     * false.
     */
    int currentPage = 0;
    int totalPage = 1;
    private int totalCount = 1;
    /**
     * Bound to the looper of the thread that constructs the fragment. It ends the refresh
     * indicator a second later when there is no network.
     */
    private Handler handler = new Handler();
    private ViewGroup emptyLayout;
    private TextView emptyText;
    private ImageView emptyImage;

    /**
     * Sends 0 as the offset for a refresh and currentPage+1 otherwise. For example, once page 2 is
     * loaded a pull-up asks for 3. The refresh flag travels inside the callback so that updateData
     * knows whether to wipe the table.
     */
    private void loadFromServer(boolean isRefresh)
    {
        int offset=0;

        LogUtil.debug(TAG,"getDataFromServer currentlyPage = "+currentPage
                +"   totalPage ="+totalPage);

        if (isRefresh)
        {
            isRefresh = true;
            offset=0;
        }
        else
        {
            isRefresh = false;
            offset=currentPage+1;
        }
        ApiService.getInstance().fetchPromotions(
                String.valueOf(offset),
                new PromotionListCallback(this, PromotionListRsp.class, isRefresh)
        );
    }

    /**
     * Called from PromotionListCallback.onParsed. It copies the server's page counters, deletes
     * every stored promotion on a refresh, and inserts the new items, so a refresh leaves only the
     * returned page while a load-more appends. The visible list is then rebuilt from the table in
     * the order loadAll returns.
     */
    void updateData(boolean isRefresh, PromotionListRsp result)
    {
        if (result == null) {
            LogUtil.error(TAG," update data error, data == null！！");
            return;
        }

        // Counters change before the items check, so a page with no items still moves currentPage
        // and totalPage.
        currentPage=result.getCurrentpage();
        totalCount=result.getTotal();
        totalPage=result.getTotalpage();

        LogUtil.debug(TAG, " updateData result.type:" + result.getType());
        LogUtil.debug(TAG, " updateData result.getCurrentpage()=" + result.getCurrentpage());
        LogUtil.debug(TAG, " updateData result.getTotalpage()=" + result.getTotalpage());
        LogUtil.debug(TAG, " updateData result.getTotal()=" + result.getTotal());
        LogUtil.debug(TAG, " updateData result.getTotalpage()" + result.getTotalpage());
        if (isRefresh) {
            LogUtil.debug(TAG,"updateData ->deleleAll");
            // Must come before the insert; in the other order the freshly inserted page would be
            // deleted too.
            deleteAllPromotions();
        }

        if (result.getItems() != null && result.getItems().size() > 0) {
            YxDatabaseSession.getInstance(YxApplication.getInstance()).getPromotionItemDao()
                    .insertInTx(convertToDb(result.getItems()));
        }

        // Refills the shared promotions list so the adapter sees both the deletions and the
        // inserts.
        reloadFromDb();
        adapter.notifyDataSetInvalidated();
    }

    /**
     * Mode starts as BOTH, so pull-up works before the first response arrives. initEmptyView reads
     * the rootView field, not this parameter, so createContentView assigns the field first.
     */
    private void initViews(View rootView)
    {
        listView=(PullToRefreshListView) rootView.findViewById(R.id.cateListView);

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter=new PromotionListAdapter(this);
        adapter.setItems(promotions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        initEmptyView();
        initTitleBar();
        setTitleBarVisible(true);
    }

     /**
      * PULL_FROM_START turns off the pull-up gesture, and with it onPullUpToRefresh, once no pages
      * remain. BOTH turns it back on.
      */
     void setHasMore(boolean hasMore)
    {

        LogUtil.debug(TAG," notifyHasMore: hasMore="+hasMore);
        if (hasMore) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
    private void initTitleBar() {
        setTitleOption(new TitleBarBuilder()
                .setTitle("活动").build());
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shows stored promotions at once and goes to the server only when the table is empty. In that
     * case it loads as a refresh, so the first page replaces anything stored. When offline it only
     * shows a toast.
     */
    private void loadDefaultData(){
        LogUtil.debug(TAG,"loadDefaultData");
        reloadFromDb();
         if(promotions.size() == 0){
             LogUtil.debug(TAG,"Auto get date form server");
         if(NetworkUtils.isNetworkAvailable(getActivity())){
             loadFromServer(true);
         }
         else
         {
             ToastUtil.showToast(getActivity(),
                     getResources().getString(R.string.network_off));
         }
         }
            // Notified even when no request was made, so rows just reread from the table appear.
            adapter.notifyDataSetChanged();

    }
    /**
     * Clears and refills the list the adapter shares; it must not replace the list object.
     */
    private void reloadFromDb() {
        LogUtil.debug(TAG, " update  data size:" + promotions.size());
        promotions.clear();
        promotions.addAll(loadPromotionsFromDb());
    }
    private void addSampleItems(){
        promotions.add(new PromotionItem("http://www.yn.xinhuanet.com/ent/2015-02/10/133982649_14235315052941n.jpg",
                "che://promotion", "谁要她的裸照，联系我啊:>"));
        promotions.add(new PromotionItem("http://img2.aili.com/201301/06/1357454804_62097600.jpg",
                "che://promotion", "谁要她的裸照，联系我啊:>"));
        promotions.add(new PromotionItem("http://pic.jxgdw.com/EasyCms_Images/2013-02-26/509376.jpg",
                "che://promotion", "谁要她的裸照，联系我啊:>"));
        promotions.add(new PromotionItem("http://news.cnhubei.com/xw/yl/201407/W020140711272999702647.jpg",
                "che://promotion", "谁要她的裸照，联系我啊:>"));


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The item is looked up through the adapter by the clicked position. Its link is shown in a
     * toast, logged, and handed to UriManager to open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         PromotionItem item = (PromotionItem) adapter.getItem(position);
        ToastUtil.showToast(getActivity(),
                "打开H5页面"+item.getLink());
        LogUtil.debug(TAG, "onItemClick visit=" + item.getLink());
        com.g.a.g.b(getActivity(), "fragment_promotion_item_clicked");

        UriManager.getInstance().openUri(
                getActivity(), item.getLink()
        );
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each resume rereads the table, so rows stored while paused show up.
     */
    @Override
    public void onResume() {
        loadDefaultData();

        super.onResume();
    }


    /**
     * Called by each PromotionListCallback handler and by the two delayed runnables used when
     * offline.
     */
    final void finishRefresh()
    {
        listView.f();
    }
    /**
     * Needs the rootView field, so it can run only after createContentView has assigned it.
     * emptyLayout is registered as the list's empty view.
     */
    private void initEmptyView(){
        emptyLayout=(ViewGroup)rootView.findViewById(R.id.emptyLayout);
        emptyText=(TextView)emptyLayout.findViewById(R.id.emptyText);
        emptyImage=(ImageView)emptyLayout.findViewById(R.id.emptyImageView);
        listView.setEmptyView(emptyLayout);

        String emptyStr=String.format(getResources().getString(R.string.promotion_empty));
        emptyText.setText(emptyStr);
        emptyImage.setImageResource(R.drawable.empty_ic);
    }
    @Override
    public View createContentView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_promotion_list, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public String getPageName() {
        return "FragmentPromotions";
    }

    /**
     * Builds one new PromotionItem per banner and carries over only image, link and title. An
     * empty input gives an empty result; updateData calls it only with a non-empty list.
     */
    public List<PromotionItem> convertToDb(List<BannerItem> items){
        List<PromotionItem> result = new ArrayList<PromotionItem>();
        LogUtil.debug(TAG, "convertData2Db");
        for (int i = 0;i<items.size();i++){
            PromotionItem item = new PromotionItem();
            item.setImg(items.get(i).getImg());
            item.setLink(items.get(i).getLink());
            item.setTitle(items.get(i).getTitle());
            result.add(item);
        }
        return result;
    }

    /**
     * Selecting this pager page runs the same load as onResume.
     */
    @Override
    public void onPageSelected(int position) {
        LogUtil.debug(TAG," onCurrPageSelected:" +position);
        loadDefaultData();
    }


    /**
     * When offline the request is skipped and PullDownDoneRunnable ends the indicator after 1000
     * ms. When online, the callback's finishRefresh ends it.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        LogUtil.debug(TAG,"onPullDownToRefresh");

        if(NetworkUtils.isNetworkAvailable(getActivity())){
            loadFromServer(true);
        }
        else
        {
            ToastUtil.showToast(getActivity(),
                    getResources().getString(R.string.network_off));

            handler.postDelayed(new PullDownDoneRunnable(this),1000L);
        }
    }

    /**
     * reloadFromDb copies this result into promotions.
     */
    public List<PromotionItem> loadPromotionsFromDb() {

        return YxDatabaseSession.getInstance(YxApplication.getInstance()).getPromotionItemDao().loadAll();
    }

    /**
     * Asks for the page after currentPage. When offline it behaves like pull-down and ends the
     * indicator after 1000 ms via PullUpDoneRunnable.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtil.debug(TAG,"onPullUpToRefresh");
        if(NetworkUtils.isNetworkAvailable(getActivity())){
            loadFromServer(false);
        }
        else
        {
            ToastUtil.showToast(getActivity(),
                    getResources().getString(R.string.network_off));

            handler.postDelayed(new PullUpDoneRunnable(this),1000L);
        }
    }

    /**
     * updateData calls this on a refresh, before inserting the new page.
     */
    public void deleteAllPromotions() {

          YxDatabaseSession.getInstance(YxApplication
                  .getInstance()).getPromotionItemDao().deleteAll();
    }
}
