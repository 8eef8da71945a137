/*
 * Callback for a request that sends the SMS code again for CheForgetActivity2. A failure or a
 * string response logs an error and shows a toast. A parsed success is not handled.
 */
package com.teltalia.business.ui.login;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.util.CommonUtil;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class SendCodeCallback extends ResponseCallback {
    final CheForgetActivity2 activity;

    SendCodeCallback(CheForgetActivity2 activity, Object responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtil.error("onError");
        CommonUtil.showToast(activity.activity, "注册 get smscode  onError");

    }

    @Override
    public void onStringResponse(String message) {
        LogUtil.error("onAuthError");
        CommonUtil.showToast(activity.activity, "注册 onAuthError");
    }


    /**
     * Success needs no handling here, so the screen stays as it is.
     */
    @Override
    public void onParsed(JSONObject json, Object data) {

    }
}
