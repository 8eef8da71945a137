/*
 * Forwards a back press to the activity that owns a YxWebView; it does nothing unless the view is
 * one and has an activity.
 */
package com.yx.h5;

import android.webkit.WebView;

class BackPressTask implements  Runnable {
	private final WebView webView;
	BackPressTask(WebView webView){
		this.webView = webView;
	}


	@Override
	public void run() {
		if(null!=webView){
			if (webView instanceof YxWebView) {
				YxWebviewActivity yxWebviewActivity = ((YxWebView) webView).getActivity();
				if(null!=yxWebviewActivity){
					yxWebviewActivity.onBackPressed();
				}
			}
		}
	}
}
