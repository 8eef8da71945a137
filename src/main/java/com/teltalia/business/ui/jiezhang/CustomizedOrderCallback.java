/*
 * Receives the reply to FragmentJieZhang's order-creation request. A parsed, non-null result is
 * posted as message code 1 on the fragment's resultHandler, which opens the bill page on the
 * handler's thread. Each of the three callbacks dismisses the fragment's loading dialog and then
 * logs the raw reply or the error text.
 */
package com.teltalia.business.ui.jiezhang;

import android.os.Message;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.CustomizedOrderRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class CustomizedOrderCallback extends ResponseCallback {


    final FragmentJieZhang fragment;

    CustomizedOrderCallback(FragmentJieZhang fragmentJieZhang, Object o) {
        super(o);
        fragment = fragmentJieZhang;
    }

    @Override
    public void onParsed(JSONObject response, Object result) {
        if (result != null) {
            CustomizedOrderRsp rsp = (CustomizedOrderRsp) result;
            Message msg = fragment.resultHandler.obtainMessage(1);
            msg.obj = rsp;
            msg.sendToTarget();
        }
        fragment.dismissLoading();
        LogUtil.debug(" " + response);
    }

    @Override
    public void onFailure(int error, String content) {
        fragment.dismissLoading();
        LogUtil.debug(" " + content);
    }

    @Override
    public void onStringResponse(String response) {
        fragment.dismissLoading();
        LogUtil.debug(" " + response);
    }
}
