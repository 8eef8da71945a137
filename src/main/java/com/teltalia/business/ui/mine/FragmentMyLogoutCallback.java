/*
 * Handles the logout reply for FragmentMy's logout button. A failure or a parsed reply clears the
 * stored login flag, while a raw string reply is only logged. A parsed reply also opens the login
 * activity and finishes the current one.
 */
package com.teltalia.business.ui.mine;

import android.app.Activity;
import android.content.Intent;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.login.CheBusinessLoginActivity;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class FragmentMyLogoutCallback extends ResponseCallback {
    final FragmentMyLogoutClickListener clickListener;

    FragmentMyLogoutCallback(FragmentMyLogoutClickListener clickListener, Object responseClass) {
        super(responseClass);
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(int statusCode, String strResponse) {
        LogUtil.error("onError");
        // On failure the flag is cleared, but the screen is left exactly as it was.
        AppPreferences.setLoginStatus(false);
    }

    @Override
    public void onStringResponse(String strResponse) {
        LogUtil.error("onAuthError");
    }

    @Override
    public void onParsed(JSONObject response, Object data) {
        BaseResultDataRsp baseResultDataRsp = (BaseResultDataRsp) data;
        LogUtil.error("onSuccess devtag -- logout--" + baseResultDataRsp.getResult());

        AppPreferences.setLoginStatus(false);

        // The fragment may be detached when the reply arrives, so getActivity can return null;
        // then the flag stays cleared and no navigation happens.
        Activity activity = clickListener.fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, CheBusinessLoginActivity.class);
        activity.startActivity(intent);
        // Finishing after starting the login screen takes the current activity off the back stack.
        activity.finish();
    }
}
