/*
 * Handles the login response for CheLoginActivity. The failure and success branches close the
 * loading dialog first. A failure shows an error dialog for two seconds. A parsed success records
 * the login in AppPreferences, saves the entered id, posts a LabeledFlag event and finishes the
 * host activity.
 */
package com.teltalia.business.ui.login;

import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ui.widget.TimedDialog;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class LoginCallback extends ResponseCallback {
    final CheLoginActivity activity;

    LoginCallback(CheLoginActivity activity, Object responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtil.error("onError");

        activity.loadingDialog.dismiss();

        new TimedDialog(
                activity.activity)
                .build()
                .setIconType(1)
                .dismissAfter(2000)
                .setTitle("登录失败，请稍后重试 ").show();
    }

    @Override
    public void onStringResponse(String message) {
        LogUtil.error("onAuthError");
    }


    @Override
    public void onParsed(JSONObject json, Object data) {
        activity.loadingDialog.dismiss();
        LogUtil.error("onSuccess");
        LoginResultDataRsp loginResultDataRsp = (LoginResultDataRsp) data;


        // Status and id are stored before the event is posted, so subscribers that react to it
        // already see the new login.
        AppPreferences.setLoginStatus(true);
        AppPreferences.setLoginId(loginResultDataRsp.getLoginid());
        // The id the user typed is saved here, and it may differ from the server's getLoginid
        // value stored just above.
        activity.saveLoginId(activity.loginId);
        EventBusHelper.getInstance().post(new LabeledFlag(loginResultDataRsp.getLoginid(), true));

        activity.activity.finish();

    }
}
