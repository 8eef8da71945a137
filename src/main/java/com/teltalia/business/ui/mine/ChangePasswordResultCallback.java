/*
 * Handles the reply to the password change request that ChangePasswordSubmitListener sends, and
 * shows a timed dialog on that listener's activity host. A transport failure shows a fixed
 * failure-and-retry message. A parsed reply whose result is "fail" shows the server's text. Any
 * other result shows the server's text and then closes the screen.
 */
package com.teltalia.business.ui.mine;

import android.os.Handler;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.ui.widget.TimedDialog;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class ChangePasswordResultCallback extends ResponseCallback {
    final ChangePasswordSubmitListener submitListener;

    ChangePasswordResultCallback(ChangePasswordSubmitListener submitListener, Object responseClass) {
        super(responseClass);
        this.submitListener = submitListener;
    }

    @Override
    public void onFailure(int statusCode, String strResponse) {
        LogUtil.error("onError");
        new TimedDialog(submitListener.activity.getHostActivity())
                .build()
                .setIconType(1)
                .dismissAfter(2000)
                .setTitle("密码修改失败，请重试！")
                .show();
    }

    @Override
    public void onStringResponse(String strResponse) {
        // A raw string reply is only logged, and no dialog appears.
        LogUtil.error("onAuthError");
    }

    @Override
    public void onParsed(JSONObject response, Object data) {
        BaseResultDataRsp baseResultDataRsp = (BaseResultDataRsp) data;

        LogUtil.debug("ChangePasswordActivity", "onSuccess devtag -- changePassword--" + baseResultDataRsp.getResult());

        // Compares against the literal "fail"; every other value takes the success branch.
        if (baseResultDataRsp.getResult().equals("fail")) {
            new TimedDialog(submitListener.activity.getHostActivity())
                    .build()
                    .setIconType(1)
                    .dismissAfter(2000)
                    .setTitle(baseResultDataRsp.getText())
                    .show();
        } else {
            // This dialog differs from the failure one only in icon type 0 instead of 1. Both the
            // dismiss delay and the finish delay are 2000 ms, so FinishActivityRunnable closes the
            // host as this dialog goes away.
            new TimedDialog(submitListener.activity.getHostActivity())
                    .build()
                    .setIconType(0)
                    .dismissAfter(2000)
                    .setTitle(baseResultDataRsp.getText())
                    .show();
            (new Handler()).postDelayed(new FinishActivityRunnable(this), 2000L);
        }
    }
}
