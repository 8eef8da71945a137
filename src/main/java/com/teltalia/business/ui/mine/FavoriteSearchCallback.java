/*
 * Handles a page of favorites from the server for a MyFavoriteActivity. A parsed, non-null reply
 * stores the page numbers and total on the activity, clears the stored favorites on a refresh,
 * saves the reply's favorites and reloads the list from the db; failures and string replies only
 * log. Every path ends with onLoadComplete, and refresh mode is only ever turned off here, never
 * on.
 */
package com.teltalia.business.ui.mine;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.SearchResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class FavoriteSearchCallback extends ResponseCallback {
    FavoriteSearchCallback(MyFavoriteActivity activity, Object responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    final MyFavoriteActivity activity;


    /**
     * freshed is the activity's refreshing flag: clearFavorites runs first only then, so a refresh
     * empties the stored set before the new page is saved, while a later page is saved without
     * clearing. A null rsp changes nothing.
     */
    private void updateFavorites(boolean freshed,  SearchResultDataRsp rsp) {
        LogUtil.error(MyFavoriteActivity.TAG + " after success, ！updateData");
        if (rsp != null) {
            if (freshed) {
                activity.clearFavorites();
            }

            activity.saveFavorites(rsp);
            activity.refreshFromDb();
            // With a non-null rsp, onLoadComplete runs here and again at the end of onParsed.
            activity.onLoadComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorName) {
        LogUtil.error(MyFavoriteActivity.TAG + " errorcode =" + errorCode);
        LogUtil.error(MyFavoriteActivity.TAG + " error =" + errorName);

        activity.onLoadComplete();
    }

    @Override
    public void onStringResponse(String obj) {
        LogUtil.error(MyFavoriteActivity.TAG + " onAuthError ");
        LogUtil.error(MyFavoriteActivity.TAG + " error =" + obj);

        activity.onLoadComplete();
    }

    @Override
    public void onParsed(JSONObject response, Object obj) {
        LogUtil.debug(MyFavoriteActivity.TAG + " ++getDataFromServer onSuccess ++");

        SearchResultDataRsp rsp = (SearchResultDataRsp) obj;
        if (rsp != null) {
            activity.currentPage = rsp.getCurrentpage();
            // Total page and item counts from the reply.
            activity.totalPages = rsp.getTotalpage();
            activity.totalCount = rsp.getTotal();

            LogUtil.debug("favorite:" + rsp.toString());
            updateFavorites(activity.refreshing, rsp);

            // Refresh mode goes off on the last page, e.g. currentPage 4 with totalPages 5 gives 4
            // >= 4.
            if (activity.currentPage >= activity.totalPages - 1) {
                activity.setRefreshMode(false);
            }
        }

        activity.onLoadComplete();
    }
}
