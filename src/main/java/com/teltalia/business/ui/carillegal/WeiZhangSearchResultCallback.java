package com.teltalia.business.ui.carillegal;

import android.view.View;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.base.WeizhangItem;
import com.yx.ikantu.net.bean.data.WeizhangListRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class WeiZhangSearchResultCallback extends ResponseCallback {
    final WeiZhangSearchResultActivity activity;

    WeiZhangSearchResultCallback(WeiZhangSearchResultActivity activity, Object caller) {
        super(caller);
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        LogUtil.error("WeiZhangSearchResultActivity",
                "onError = " + message + "   errorcode =" + errorCode);
        activity.totalMoneyLayout.setVisibility(View.GONE);
        activity.totalFenLayout.setVisibility(View.GONE);
        activity.stopLoading();
    }

    @Override
    public void onStringResponse(String response) {
        LogUtil.error("WeiZhangSearchResultActivity", "onAuthError = " + response);
        activity.totalMoneyLayout.setVisibility(View.GONE);
        activity.totalFenLayout.setVisibility(View.GONE);
        activity.stopLoading();
    }

    @Override
    public void onParsed(JSONObject json, Object object) {

        // The parsed object is cast to WeizhangListRsp; a response of another type would throw
        // ClassCastException here.
        WeizhangListRsp result = (WeizhangListRsp) object;

        if (result != null) {
            LogUtil.debug("WeiZhangSearchResultActivity", "result.getCurrentpage():"
                    + result.getCurrentpage());
            LogUtil.debug("WeiZhangSearchResultActivity", "result.getTotal():"
                    + result.getTotal());
            LogUtil.debug("WeiZhangSearchResultActivity", "result.getType():"
                    + result.getType());
            LogUtil.debug("WeiZhangSearchResultActivity", "result.getTotalpage():"
                    + result.getTotalpage());
            // Logging the size calls getItems().size(), so a non-null result is expected to carry
            // a non-null item list.
            LogUtil.debug("WeiZhangSearchResultActivity", "result.getItem().size():"
                    + result.getItems().size());
            if (result.getItems().size() > 0) {
                LogUtil.debug(
                        "WeiZhangSearchResultActivity",
                        "result.getItems().get(0).getAct():"
                                + result.getItems().get(0).getAct());
                LogUtil.debug(
                        "WeiZhangSearchResultActivity",
                        "result.getItems().get(0).getArea():"
                                + result.getItems().get(0).getArea());
                LogUtil.debug("WeiZhangSearchResultActivity", "getDate:"
                        + result.getItems().get(0).getDate());
                LogUtil.debug("WeiZhangSearchResultActivity", "getMoney:"
                        + result.getItems().get(0).getMoney());
                LogUtil.debug("WeiZhangSearchResultActivity", "getHandled:"
                        + result.getItems().get(0).getHandled());
            }

            // These are running int totals: items fined 200 and 100 with 3 and 0 points give money
            // 300 and fen 3. The views are rewritten on every pass, so they end on the full sums.
            // With no items they keep their earlier text, but the layouts are hidden below.
            int money = 0;
            int fen = 0;
            for (int i = 0; i < result.getItems().size(); i++) {
                WeizhangItem item = result.getItems().get(i);
                money += item.getMoney();
                fen += item.getFen();

                activity.totalMoneyView.setText(String.valueOf(money));
                activity.totalFenView.setText(String.valueOf(fen));
            }
            if (result.getItems().size() > 0) {
                activity.totalMoneyLayout.setVisibility(View.VISIBLE);
                activity.totalFenLayout.setVisibility(View.VISIBLE);
            } else {
                activity.totalMoneyLayout.setVisibility(View.GONE);
                activity.totalFenLayout.setVisibility(View.GONE);
            }
            // The item list is passed on even when it is empty.
            activity.showResults(result.getItems());
        } else {
            // A null result leaves the totals and list as they were.
            LogUtil.error("WeiZhangSearchResultActivity", "onSuccess obj==null");
        }
        activity.stopLoading();
    }
}
