/*
 * On click, runs the page's showMsg and then showMsgwithArgs with the current time, in the test
 * activity's WebView, through javascript: URLs.
 */
package com.yx.h5;

import android.view.View;

class TestReloadClickListener implements View.OnClickListener {

    final YxWebviewTestActivity activity;
    TestReloadClickListener(YxWebviewTestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.webView.loadUrl(activity.jsBridge.showMsg());
        activity.webView.loadUrl(activity.jsBridge.showMsgWithArgs("called time:" + System.currentTimeMillis()));
    }
}
