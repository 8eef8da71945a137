package com.yx.h5;

import android.os.Message;

import lib.webview.bridge.JsCallback;

  class PayTask implements  Runnable{
    final YxWebviewActivity activity;
    private final String orderInfo;

     private final JsCallback  callback;

    PayTask(YxWebviewActivity activity,String orderInfo,JsCallback callback){
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        // alipay.pay blocks until the payment ends, so this runs off the main thread; the result
        // returns through payHandler.
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
        String rawCallbackResult =alipay.pay(orderInfo);
        Message msg = new Message();
        // what 1 is the only case PayResultHandler handles.
        msg.what = 1;
        msg.obj = callback;
        msg.setData(activity.buildResultBundle(rawCallbackResult));

        activity.payHandler.sendMessage(msg);
    }
}
