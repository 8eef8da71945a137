/*
 * Routes URLs that WebSchemes.isCheUrl accepts to UriManager instead of loading them, and leaves
 * all other navigation and page events to the default WebViewClient behaviour.
 */
package com.yx.h5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltalia.business.uri.UriManager;
import com.yx.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class YxWebViewClient extends WebViewClient {

	/**
	 * Decodes percent escapes and plus signs as UTF-8, so a%20b+c becomes "a b c"; it returns null
	 * if the charset is unavailable.
	 */
	private String decodeUrl(String url) {
		String decodedString = null;
		try {
			decodedString = URLDecoder.decode(url, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			LogUtil.error("getDecodeUrl:" + e);
			e.printStackTrace();
		}
		return decodedString;

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		LogUtil.debug("url:" + url);
		boolean shouldOverridden = false;
		if (WebSchemes.isCheUrl(url)) {
			if (view.getContext() instanceof Activity) {
				LogUtil.debug("shouldOverrideUrlLoading true");
				UriManager.getInstance().openUri((Activity) view.getContext(), url);
			}
			// The URL is consumed even when the context is not an Activity, so in that case the
			// WebView never loads it and nothing opens it either.
			shouldOverridden = true;
		} else {
			// The base WebViewClient returns false, which lets the WebView load the URL itself.
			shouldOverridden = super.shouldOverrideUrlLoading(view, url);
		}

		return shouldOverridden;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
