/*
 * Shows search hotwords in a grid, along with two buttons that switch the saved search type
 * between "all" (1) and "hot" (0). On view creation it loads cached hotwords from the local
 * database and then asks the server for fresh ones. handleResponse writes a server reply to the
 * database and reloads the in-memory list from it, and refresh hides the loading view and redraws.
 * The hotwords list given to the adapter is only cleared and refilled in place, never replaced.
 */
package com.teltalia.business.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.teltalia.business.R;
import com.teltalia.business.db.Hotwords;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.KeywordsDataRsp;
import com.yx.ui.base.widgets.BaseFragment;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索热词显示页面
 * 分全部词条的和热门词条的。
 */
public class SearchHotwordFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "SearchHotwordFragment";
    private View rootView;
    /**
     * The host sets the listener before the view is created. The grid's item click listener
     * reaches it through this fragment.
     */
    KeywordSelectListener listener;
    private GridView hotwordGrid;
    private Button allButton;
    private Button hotButton;
    private HotwordsAdapter adapter;
    List<Hotwords> hotwords = new ArrayList<>();

    @Override
    public String getPageName() {
        return TAG;
    }

    public void setListener(KeywordSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view setup has to run before the data load, because loadDefaultData shows a loading
        // view and the grid adapter must already hold the list. updateView then marks the saved
        // type.
        rootView = inflater.inflate(R.layout.fragment_search_hotword, null);
        initView(rootView);
        loadDefaultData();
        updateView();
        return rootView;
    }

    /**
     * when response success, store the new hotwords and reload them from db
     */
    void handleResponse(boolean isUpdate, KeywordsDataRsp data) {
        LogUtil.debug(TAG + " after success, ！updateData");
        // A null reply changes nothing. When isUpdate is true, the stored hotwords are deleted
        // before the reply is saved. When it is false, the reply is saved on top of what is
        // already stored.
        if (data != null) {
            if (isUpdate) {
                // drop old hotwords in db
                SearchDbHelper.clearHotwords();
            }
            // save in db
            SearchDbHelper.saveHotwords(data);
            // reload
            loadHotwordsFromDb();
        }

    }

    /**
     * init all views
     *
     * @param rootView
     */
    private void initView(View rootView) {
        LogUtil.debug(TAG + " ++initView++");
        // The container is looked up here, so setContainerVisible only works after onCreateView.
        hotwordContainer = (ViewGroup) rootView.findViewById(R.id.hotword_container);
        allButton = (Button) rootView.findViewById(R.id.btn_all);
        hotButton = (Button) rootView.findViewById(R.id.btn_hot);
        hotwordGrid = (GridView) rootView.findViewById(R.id.hotword_grid);

        allButton.setOnClickListener(this);
        hotButton.setOnClickListener(this);

        // adapter, bind views
        adapter = new HotwordsAdapter(getActivity());
        // The adapter is handed this fragment's own list instance. Later clear and addAll calls on
        // hotwords therefore change what the grid shows after the next notify.
        adapter.setHotwords(hotwords);
        hotwordGrid.setAdapter(adapter);
        hotwordGrid.setOnItemClickListener(new HotwordsItemClickListener(this));
    }

    /**
     * in order to refresh all UI
     */
    private void updateView() {
        LogUtil.debug(TAG + " ++updateView++");
        // Type 1 selects the "all" button and type 0 selects "hot". Any other value leaves both
        // buttons as they are but still refreshes the grid.
        final int searchType = SearchHelper.getSearchType();
        if (searchType == 1) {
            // search type is all
            allButton.setSelected(true);
            hotButton.setSelected(false);
            // Text colours are set only when resources are available. The selected state is set
            // either way.
            if (getResources() != null) {
                allButton.setTextColor(getResources().getColor(R.color.theme_search_str_selected));
                hotButton.setTextColor(getResources().getColor(R.color.theme_search_str_unselected));
            }
        } else if (searchType == 0) {
            hotButton.setSelected(true);
            allButton.setSelected(false);
            if (getResources() != null) {
                hotButton.setTextColor(getResources().getColor(R.color.theme_search_str_selected));
                allButton.setTextColor(getResources().getColor(R.color.theme_search_str_unselected));
            }
        }

        adapter.notifyDataSetChanged();
    }

    private ViewGroup hotwordContainer;

    /**
     * load local db data as initial display, then request the server
     */
    private void loadDefaultData() {
        LogUtil.debug(TAG + " ++loadDefaultData++");

        // Cached words are loaded first so the grid has content while the network request is still
        // running.
        loadHotwordsFromDb();

        requestDataFromServer();

    }

    /**
     * load data from db
     */
    private void loadHotwordsFromDb() {
        LogUtil.debug(TAG + " ++loadAllDatasFromDb++");
        hotwords.clear();
        hotwords.addAll(SearchDbHelper.getHotwordsList());
        LogUtil.debug(TAG + " update  data size:" + hotwords.toString());
    }

    /**
     * get data from server by network
     */
    private void requestDataFromServer() {
        LogUtil.debug(TAG + " ++getDataFromServer++");
        showLoadingView();
        // The callback holds this fragment and the reply class KeywordsDataRsp, which it is given
        // for the server's answer.
        ApiService.getInstance().fetchSearchKeywords(new HotwordsRequestCallback(this, KeywordsDataRsp.class));

    }

    /**
     * update view after success
     */
    final void refresh() {
        // The loading view shown by requestDataFromServer is hidden here before the buttons and
        // grid are redrawn.
        hideLoadingView();
        updateView();
    }

    /**
     * click listener
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all:
                // The choice is saved through SearchHelper before redrawing, because updateView
                // reads the type back from there.
                SearchHelper.saveSearchType(1);
                updateView();
                break;
            case R.id.btn_hot:
                SearchHelper.saveSearchType(0);
                updateView();
                break;
            default:
                break;
        }

    }

    public void setContainerVisible(boolean visible) {
        hotwordContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void clearHotwords() {
        // Only the in-memory list is emptied. The database keeps its rows, and the adapter is not
        // notified here.
        if (hotwords != null) {
            hotwords.clear();
        }
    }


}
