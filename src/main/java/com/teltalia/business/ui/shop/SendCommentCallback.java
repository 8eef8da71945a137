/*
 * Handles the reply to posting a new comment. A login-required error code opens the login screen.
 * Other failures, and unparsed string replies, show the result panel with the error text. A parsed
 * reply counts as success unless its result field is exactly "fail", in which case its text
 * becomes the message.
 */
package com.teltalia.business.ui.shop;

import android.content.Intent;

import com.teltalia.business.ui.login.CheLoginActivity;
import com.yx.ikantu.net.ApiCodes;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.CommentResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

/**
 * 发送评论回调
 */
class SendCommentCallback extends ResponseCallback {
    final ShopCommentActivity activity;

    SendCommentCallback(ShopCommentActivity activity, Object clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String error) {
        LogUtil
                .debug(
                        "ShopCommentActivity",
                        "--- sendComment onError----,errorcode=" + errorCode
                                + ",error=" + error);
        // 601: user is not logged in
        if (errorCode == ApiCodes.CODE_NEED_LOGIN) {
            activity.startActivity(new Intent(activity, CheLoginActivity.class));
        } else {
            activity.showSendResult(false, error);
        }
    }


    @Override
    public void onStringResponse(String error) {
        LogUtil
                .debug(
                        "ShopCommentActivity",
                        "--- sendComment onAuthError----,error=" + error);
        // An unparsed string reply is always treated as a failure, and its text is shown as the
        // message.
        activity.showSendResult(false, error);
    }


    @Override
    public void onParsed(JSONObject result,
                                  Object object) {
        CommentResultDataRsp resp = (CommentResultDataRsp) object;
        LogUtil.debug("ShopCommentActivity", "sendComment onSuccess-");
        if (resp != null) {
            // Any result other than "fail" counts as success; for example, "ok" shows the success
            // panel.
            if (!resp.getResult().equals("fail")) {
                activity.showSendResult(true, null);
            } else {
                activity.showSendResult(false, resp.getText());
            }
        }
    }

}
