/*
 * Turns an Alipay result message into a JSON reply for page JavaScript. The raw result is pulled
 * from the message bundle and parsed, then mapped to a cancel flag, a code and a text, and passed
 * to the JsCallback carried in msg.obj.
 */
package com.yx.h5;

import android.os.Handler;
import android.os.Message;

import com.teltalia.business.alipay.PayResult;
import com.yx.h5.bean.JsResultPay;

import lib.webview.bridge.JsCallback;
import lib.webview.bridge.JsException;

 /**
  * The no-argument Handler constructor binds to the creating thread's Looper, so results are
  * handled on that thread.
  */
 class PayResultHandler extends Handler {

    final YxWebviewActivity activity;

    PayResultHandler(YxWebviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        JsResultPay jsResult;
        switch (msg.what) {
            case 1: {
               String rawCallbackResult = activity.extractResult(msg.getData());

                PayResult payResult = new PayResult(rawCallbackResult);

                int resultStatusCode = payResult.getResultStatus();
                String retMsg = payResult.getResultMessage();

                // 6001 is reported as a cancel, 9000 as a success
                boolean cancelled = resultStatusCode == 6001;
                // Success reports code 0; any other status reports itself, so 4000 gives cancelled
                // false and code "4000", while 6001 gives cancelled true and code "6001".
                int statusCode = 0;
                String statusMsg;
                if (resultStatusCode == 9000) {
                    statusMsg ="支付成功";

                } else {
                    statusCode = resultStatusCode;
                    statusMsg="支付失败";
                }

                jsResult = JsResultPay.getJsResult(cancelled, String.valueOf(statusCode), statusMsg, retMsg);
                JsCallback jsCallback = (JsCallback)msg.obj;
                if(null!=jsCallback){
                    try {
                        jsCallback.apply(new Object[]{jsResult.getJsonObject()});
                    } catch (JsException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }
}
