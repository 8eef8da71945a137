/*
 * Test screen that loads a bundled asset page into a WebView and exposes a JsBridge to the page as
 * window.teltalia, with a reload button wired to TestReloadClickListener. A back press steps back
 * through page history before leaving the screen.
 */
package com.yx.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Button;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.BaseActivity;

public class YxWebviewTestActivity extends BaseActivity {

	JsBridge jsBridge;
	WebView webView = null;
	private String testUrl = null;

	View.OnClickListener clickListener = new TestReloadClickListener(this);

	/**
	 * Ignores the intent and always sets the fixed asset URL, so the null check in onCreate never
	 * skips loading.
	 */
	private void readTestUrl() {
		this.getIntent();
		this.testUrl = "file:///android_asset/yx_js_test.html";
	}

	private void initWebView() {
		// The reload button and the page's window.teltalia need this bridge.
		this.jsBridge = new JsBridge(this);
		// Must follow setContentView; the bridge is added under "teltalia", the same name given to
		// YxChromeClient.
		this.webView = (WebView) this.findViewById(R.id.yx_webview);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.addJavascriptInterface(jsBridge, "teltalia");
		this.webView.setWebViewClient(new YxWebViewClient());
		WebChromeClient wc = new YxChromeClient("teltalia", YxJsBridge.class);
		this.webView.setWebChromeClient(wc);
	}

	/**
	 * 网页可回退时先回退网页.
	 */
	@Override
	public void onBackPressed() {
		// Unlike YxWebviewActivity, there is no exit flag here, so history is always stepped back
		// first.
		if (this.webView.canGoBack()) {
			WebBackForwardList mWebBackForwardList = this.webView.copyBackForwardList();
			// 当前条目的索引数
			int currentIndex = mWebBackForwardList.getCurrentIndex();
			if (currentIndex > 1) {
				@SuppressWarnings("unused")
				WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - 1);
			}
			this.webView.goBack();// 返回上一页面
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_webview_test);
		// The web view is configured before the URL is read and loaded, so JavaScript, the bridge
		// and the clients are in place for the first page.
		this.initWebView();
		this.readTestUrl();
		if (this.testUrl != null) {
			this.webView.loadUrl(this.testUrl);
		}
		Button reloadBtn = (Button) this.findViewById(R.id.yx_reload_btn);
		reloadBtn.setOnClickListener(this.clickListener);
	}
}
