/*
 * Receives a page of search results for SearchResultActivity. On parsed data it copies the paging
 * counters into the activity and passes the response to updateData with the activity's refreshing
 * flag. It then turns load-more on or off. Each of the three outcomes, failures included, ends
 * with onRefreshFinished.
 */
package com.teltalia.business.ui.search;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.SearchResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class SearchResultRequestCallback extends ResponseCallback {

    final SearchResultActivity activity;

    SearchResultRequestCallback(SearchResultActivity activity, Object object) {
        super(object);
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.error("FragmentSearch ++getDataFromServer onError ++");
        activity.onRefreshFinished();

    }

    @Override
    public void onStringResponse(String errMsg) {
        LogUtil.error("FragmentSearch ++getDataFromServer onAuthError ++");
        activity.onRefreshFinished();

    }

    @Override
    public void onParsed(JSONObject rsp, Object data) {
        LogUtil.debug("FragmentSearch ++getDataFromServer onSuccess ++");
        SearchResultDataRsp dataRsp = (SearchResultDataRsp) data;
        if (dataRsp != null) {
            LogUtil.debug("hotwords:" + dataRsp.toString());
            activity.currentPage = dataRsp.getCurrentpage();
            activity.totalPage = dataRsp.getTotalpage();
            activity.totalCount = dataRsp.getTotal();
            activity.updateData(activity.isRefreshing, dataRsp);

            boolean hasMoreData = true;
            // Pages count from 0. With totalPage 3, page 2 is the last (2 >= 2), so hasMoreData
            // becomes false, while page 1 leaves it true.
            if (activity.currentPage >= activity.totalPage - 1) {
                hasMoreData = false;
            }
            activity.setRefreshMode(hasMoreData);
        }

        activity.onRefreshFinished();

    }
}
