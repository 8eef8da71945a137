/*
 * Chrome client whose overrides all defer to BridgeChromeClient unchanged; the constructor hands
 * it the interface name and class, so the bridge's handling of alerts, prompts and progress is
 * inherited as is.
 */
package com.yx.h5;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import lib.webview.bridge.BridgeChromeClient;

public class YxChromeClient extends BridgeChromeClient {

	public YxChromeClient(String interfaceName, Class object) {
		super(interfaceName, object);

	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);

	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

}
