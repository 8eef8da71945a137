/*
 * Receives the home-page response that HomePageManager.fetchHomeDataFromServer requests. When a
 * parsed body arrives, every stored home row is replaced with the server's rows; failures and raw
 * string responses are only logged and leave the stored rows as they were.
 */
package com.teltalia.business.ui.main;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.HomeDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class HomeDataCallback extends ResponseCallback {
    final HomePageManager manager;

    HomeDataCallback(HomePageManager manager, Object reference) {
        super(reference);
        this.manager = manager;
    }

    @Override
    public void onFailure(int statusCode, String errMsg) {
        LogUtil.error("onError code & error= " + statusCode + errMsg);
    }

    @Override
    public void onStringResponse(String s) {
        LogUtil.error("onAuthError");
    }

    @Override
    public void onParsed(JSONObject response, Object obj) {
        HomeDataRsp rsp = (HomeDataRsp) obj;
        if (rsp != null) {
            // Clearing before caching keeps the default rows written by resetHomeData from staying
            // next to the server rows; a null body skips both steps.
            HomePageStore.clearHomePages();
            manager.cacheHomeData(rsp);
            LogUtil.verbose("home rsp = " + response.toString());
        } else {
            LogUtil.error("getHomeDataFromServer onSuccess obj==null");
        }
    }
}
