/*
 * Handles the response to an order-list request for OrderListFragment_today. A parsed page goes to
 * the fragment's updateData, and the fragment's page counters then decide whether more pages
 * remain. Each of the three handlers ends with notifyRefreshCompleted, so the refresh indicator
 * stops on success, failure or a plain string response.
 */
package com.teltalia.business.ui.myorder;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.MyOrderListRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class MyOrderListCallback extends ResponseCallback {
    final OrderListFragment_today fragment;
    /**
     * Chosen when the request is made and passed through unchanged to updateData.
     */
    private final boolean refresh;

    MyOrderListCallback(OrderListFragment_today fragment, Object clazz, boolean refresh) {
        super(clazz);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int errorCode, String message) {

        LogUtil.error("OrderListFragment_today","getMyOrdList onError ="+ message);

        fragment.notifyRefreshCompleted();
    }


    @Override
    public void onStringResponse(String result) {
        LogUtil.error( "getMyOrdList onAuthError ="+result);
         fragment.notifyRefreshCompleted();
    }

    @Override
    public void onParsed(JSONObject response, Object result) {

        MyOrderListRsp obj = (MyOrderListRsp) result;
        boolean hasMore = false;

        if (obj != null) {
            fragment.updateData(refresh, obj);
            // Read only after updateData has run. With currentPage 2 and totalPage 3 the test is 2
            // < 2, which is false, so paging stops. Page 1 of 3 leaves hasMore true.
            hasMore = fragment.currentPage < (fragment.totalPage - 1);
        } else {
            LogUtil.error("OrderListFragment_today", "getMyOrdList onSuccess obj==null");
        }
        // A null parse result leaves hasMore false.
        fragment.setHasMore(hasMore);
        fragment.notifyRefreshCompleted();
    }
}
