/*
 * WebView subclass whose only addition is a back-reference to the hosting YxWebviewActivity, so
 * code holding the view can reach that activity; every constructor just forwards to the matching
 * WebView constructor.
 */
package com.yx.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 自定义WebView
 * 
 */
public class YxWebView extends WebView {

	/**
	 * Null until setActivity is called; YxWebviewActivity.initWebView sets it to itself right
	 * after finding the view in its layout.
	 */
	private YxWebviewActivity activity = null;

	public YxWebView(Context context) {
		super(context);
	}

	public YxWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YxWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("NewApi")
	public YxWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public YxWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
	}

	public YxWebviewActivity getActivity() {
		return activity;
	}

	public void setActivity(YxWebviewActivity activity) {
		this.activity = activity;
	}

}
