/*
 * Handles a page of orders from the server for a MyOrderActivity. A parsed, non-null reply stores
 * the paging numbers on the activity, clears the stored orders on a refresh, saves the new ones,
 * reloads from the db and sets refresh mode; failures and string replies only log and call
 * onLoadComplete. Unlike the favorites flow, refresh mode is set on every such reply, true unless
 * the last page was reached.
 */
package com.teltalia.business.ui.mine;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.MyOrderListRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class OrderListCallback extends ResponseCallback {
    OrderListCallback(MyOrderActivity activity, Object responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    final MyOrderActivity activity;

    private void updateOrders(boolean freshed, MyOrderListRsp rsp) {
        LogUtil.error(MyOrderActivity.TAG + " after success, ！updateData");
        if (rsp != null) {
            if (freshed) {
                // clearOrdersFromDb is static, so it clears without going through this activity
                // instance, and it runs before saveOrders so a refresh starts from an empty store.
                MyOrderActivity.clearOrdersFromDb();
            }

            activity.saveOrders(rsp);
            activity.reloadFromDb();
            // With a non-null rsp, onLoadComplete runs here and again at the end of onParsed.
            activity.onLoadComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorName) {
        LogUtil.error(MyOrderActivity.TAG + " errorcode =" + errorCode);
        LogUtil.error(MyOrderActivity.TAG + " error =" + errorName);

        activity.onLoadComplete();
    }

    @Override
    public void onStringResponse(String obj) {
        LogUtil.error(MyOrderActivity.TAG + " onAuthError ");
        LogUtil.error(MyOrderActivity.TAG + " error =" + obj);

        activity.onLoadComplete();
    }

    @Override
    public void onParsed(JSONObject response, Object obj) {
        LogUtil.debug(MyOrderActivity.TAG + " ++getDataFromServer onSuccess ++");

        MyOrderListRsp rsp = (MyOrderListRsp) obj;
        boolean refreshMode = true;

        if (rsp != null) {
            LogUtil.debug("favorite:" + rsp.toString());

            activity.currentPage = rsp.getCurrentpage();
            // Total page and item counts from the reply.
            activity.totalPages = rsp.getTotalpage();
            activity.totalCount = rsp.getTotal();

            updateOrders(activity.refreshing, rsp);

            // Example: currentPage 3 with totalPages 4 gives 3 >= 3, so refresh mode goes off on
            // the last page.
            if (activity.currentPage >= activity.totalPages - 1) {
                refreshMode = false;
            }
            activity.setRefreshMode(refreshMode);
        }

        activity.onLoadComplete();
    }
}
