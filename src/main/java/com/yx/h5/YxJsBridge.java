package com.yx.h5;

import android.webkit.WebView;

import com.teltalia.business.YxApplication;
import com.yx.util.LogUtil;

import b.a.a.c_2;

/**
 * What the in-app web page can call, as {@code window.teltalia.<name>(...)}: YxWebviewActivity and
 * YxWebviewTestActivity hand this class to the prompt bridge under the name "teltalia". Each method
 * is public static and takes the calling WebView first; a page function argument arrives as a
 * {@link c_2} callback. The bridge calls them on the main thread.
 *
 * <p>The jobs that need the screen (pay, uploadImage, showDatePicker, exitOnBack) go to the
 * {@link YxWebviewActivity} of a {@link YxWebView}; on another view they answer nothing and return
 * false.
 */
public final class YxJsBridge {

	private static final String TAG = "YxJsBridge";

	private YxJsBridge() {
	}

	static YxWebviewActivity activityOf(WebView webView) {
		if (webView instanceof YxWebView) {
			return ((YxWebView) webView).getActivity();
		}
		return null;
	}

	/** Alipay with the page's order string; the answer (JsResultPay) goes to callback. */
	public static boolean pay(WebView webView, String orderInfo, c_2 callback) {
		YxWebviewActivity activity = activityOf(webView);
		LogUtil.debug(TAG, "pay " + (activity != null));
		if (activity == null) {
			return false;
		}
		activity.pay(orderInfo, callback);
		return true;
	}

	/** Picks (album or camera) and uploads an image; the answer (JsResultImgUpload) goes to callback. */
	public static boolean uploadImage(WebView webView, String url, String userId, String customerId, c_2 callback) {
		YxWebviewActivity activity = activityOf(webView);
		LogUtil.debug(TAG, "uploadImage " + (activity != null));
		if (activity == null) {
			return false;
		}
		activity.uploadImage(url, userId, customerId, callback);
		return true;
	}

	/** A date picker; the answer (JsResultDatePicker) goes to callback. */
	public static boolean showDatePicker(WebView webView, c_2 callback) {
		YxWebviewActivity activity = activityOf(webView);
		LogUtil.debug(TAG, "showDatePicker " + (activity != null));
		if (activity == null) {
			return false;
		}
		activity.showDatePicker(callback);
		return true;
	}

	/** The next back press leaves the page instead of going back in its history. */
	public static boolean exitOnBack(WebView webView) {
		YxWebviewActivity activity = activityOf(webView);
		if (activity == null) {
			return false;
		}
		activity.exitOnNextBack();
		return true;
	}

	/** Same as a back press on the screen (posted, so it runs after the prompt returns). */
	public static void back(WebView webView) {
		LogUtil.debug(TAG, "back");
		YxApplication.getMainHandler().post(new BackPressTask(webView));
	}

	/** Alias of {@link #back(WebView)}, the name the old bridge used. */
	public static void close(WebView webView) {
		back(webView);
	}

	/** Sends the user home and ends the app's process. */
	public static void quit(WebView webView) {
		LogUtil.debug(TAG, "quit");
		YxApplication.getMainHandler().post(new RestartWebViewTask(webView));
	}
}
