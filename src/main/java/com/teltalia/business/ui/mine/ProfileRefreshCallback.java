package com.teltalia.business.ui.mine;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.AccountDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class ProfileRefreshCallback extends ResponseCallback {
    final FragmentMine fragment;

    ProfileRefreshCallback(FragmentMine fragment, Object responseClass) {
        super(responseClass);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, String strResponse) {
        LogUtil.error("onError");
    }

    @Override
    public void onStringResponse(String strResponse) {
        LogUtil.error("onAuthError");
    }

    /**
     * Replaces the stored account with the fetched profile and reloads the shared current account.
     * The views are refreshed only when this instance has created them.
     */
    @Override
    public void onParsed(JSONObject response, Object data) {
        if (data != null) {
            FragmentMine.clearAccountData();
            fragment.saveAccountToDb((AccountDataRsp) data);
            fragment.loadAccountFromDb();
            if (fragment.avatarView != null) {
                fragment.updateViews();
            }
        }
    }
}
