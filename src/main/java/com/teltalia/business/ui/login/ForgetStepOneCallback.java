/*
 * Receives the result of the SMS code request that LoginNameCheckListener sends, and reaches the
 * phone-number screen through the chain owner.owner.activity. Every outcome first closes that
 * screen's loading dialog. A string response also shows a toast. A parsed success opens
 * CheForgetActivity2 and passes it the number that was entered.
 */
package com.teltalia.business.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.util.LogUtil;
import com.yx.util.CommonUtil;

import org.json.JSONObject;

class ForgetStepOneCallback extends ResponseCallback {
    final LoginNameCheckListener owner;

    ForgetStepOneCallback(LoginNameCheckListener owner, Object responseClass) {
        super(responseClass);
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtil.error("onError");

        owner.owner.activity.loadingDialog
                .dismiss();
    }

    @Override
    public void onStringResponse(String message) {
        LogUtil.error("onAuthError");
        owner.owner.activity.loadingDialog.dismiss();
        CommonUtil.showToast(owner.owner.activity.activity,"注册 onAuthError");
    }

    @Override
    public void onParsed(JSONObject json, Object data) {
        owner.owner.activity.loadingDialog
                .dismiss();
        Intent intent = new Intent(
                owner.owner.activity.getHostActivity(),
                CheForgetActivity2.class);
        Bundle bundle = new Bundle();
        // The number goes under the key regmobile, so the next screen can read it back by that key
        // from the intent extras.
        bundle.putString("regmobile", owner.owner.activity.loginId);
        intent.putExtras(bundle);
        owner.owner.activity.startActivity(intent);
    }
}
