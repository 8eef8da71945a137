/*
 * Object exposed to page JavaScript: its annotated methods show toasts or post back and quit tasks
 * to the main handler, and the showMsg helpers build javascript: URLs that a WebView loads to call
 * page functions.
 */
package com.yx.h5;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.teltalia.business.YxApplication;
import com.yx.util.LogUtil;
import com.yx.util.annotation.EventSubscriber;

@Deprecated
public class JsBridge {

	private static final String TAG = "YxJsBridge";
	public static final String APP_NAME = "teltalia";

	/** Any activity: the toast, back and quit calls need only an Activity (the test screen uses one). */
	Activity activity = null;

	public JsBridge(Activity activity) {
		this.activity = activity;
	}

	public String showMsg() {
		return "javascript:showMsg()";
	}

	/**
	 * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
	 * not doubled again; it's becomes it\'s. A null msg yields the text null inside the quotes.
	 */
	public String showMsgWithArgs(String msg) {
		// escape so the argument stays inside the quoted JavaScript string
		String escaped = msg == null ? null : msg.replace("\\", "\\\\").replace("'", "\\'");
		return "javascript:showMsgwithArgs('" + escaped + "')";

	}

	@JavascriptInterface
	@EventSubscriber
	public void jsToastTest() {
		jsToastTest("default msg in native");
	}

	@JavascriptInterface
	@EventSubscriber
	public void jsToastTest(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	@JavascriptInterface
	@EventSubscriber
	public void getversion() {

	}

	@JavascriptInterface
	@EventSubscriber
	public void getua() {

	}

	@JavascriptInterface
	@EventSubscriber
	public void getposition() {

	}

	@JavascriptInterface
	@EventSubscriber
	public void pay() {

	}

	@JavascriptInterface
	@EventSubscriber
	public void islogin() {

	}

	@JavascriptInterface
	@EventSubscriber
	public void login() {

	}

	@JavascriptInterface
	@EventSubscriber
	public void close() {
		LogUtil.debug(TAG, "close");
		// JavascriptInterface calls arrive off the UI thread, so the activity work is posted to
		// the main handler rather than run here.
		YxApplication.getMainHandler().post(new BridgeBackTask(this));
	}

	@JavascriptInterface
	@EventSubscriber
	public void quit() {
		LogUtil.debug(TAG, "quit");
		YxApplication.getMainHandler().post(new BridgeRestartTask(this));
	}

}
