/*
 * Does the same home-then-exit restart as the bridge version, but takes its context from the
 * WebView, and a null view does nothing.
 */
package com.yx.h5;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

class RestartWebViewTask implements Runnable{

	private final WebView webView;
	RestartWebViewTask(WebView webView){
		this.webView = webView;
	}

	@Override
	public void run() {
		if(null!=webView){
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) { // 2.2
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			// NEW_TASK is needed because a WebView's context need not be an Activity, and starting
			// an activity from any other context requires this flag.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			webView.getContext().startActivity(intent);
			System.exit(0); // 杀死进程
		} else {
			// 2.2以前使用这个方法
			((ActivityManager) webView.getContext().getSystemService(Context.ACTIVITY_SERVICE)).restartPackage(webView
					.getContext().getPackageName());
		}
		}
	}
}
