/*
 * Hosts a web page in a YxWebView with JavaScript enabled, and serves the page's requests to pick
 * a date, pick and upload an image, or start a payment. Each date or upload request stores its c_2
 * callback in a field. The result arrives later through a dialog listener method, onActivityResult
 * or an event-bus event, and is passed to that callback as the object from getJsonObject. Only one
 * pending callback of each kind is kept, so a new request replaces an earlier one. A back press
 * steps back through page history unless exitOnNextBack was called first.
 */
package com.yx.h5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import com.avast.android.dialogs.fragment.DatePickerDialogFragment;
import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.ImageItem;
import com.yx.h5.bean.JsResultDatePicker;
import com.yx.h5.bean.JsResultImgUpload;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.util.AvatarPicker;
import com.yx.util.annotation.EventSubscriber;
import b.a.a.c_2;
import b.a.a.d_2;

import java.text.DateFormat;
import java.util.Date;

/**
 * 内置网页
 * 
 */
public class YxWebviewActivity extends CustomTitleActivity implements com.avast.android.dialogs.a.a_2,
		com.avast.android.dialogs.a.g {

	/**
	 * Request code tagged on the date picker dialog; dialog callbacks carrying any other code are
	 * ignored.
	 */
	private static final int REQUEST_DATE_PICKER = 1;

	private YxWebView webView = null;
	private String url = null;
	private String title = null;
	/**
	 * Used by readIntentExtras when the intent has no "title" extra.
	 */
	private final String defaultTitle = "微客车驿商户版";
	/**
	 * Set by exitOnNextBack and cleared by the next back press, which then skips page history and
	 * runs the default back behaviour.
	 */
	private boolean exitPending = false;
	/**
	 * Pending callback from uploadImage; it is set to null after it gets one result, in onEvent or
	 * in onActivityResult.
	 */
	private c_2 uploadCallback;
	/**
	 * Unlike uploadCallback, this is not cleared after a dispatch, so later picker results still
	 * reach the last callback given to showDatePicker.
	 */
	private c_2 datePickerCallback = null;

	Handler payHandler = new PayResultHandler(this);
	final String resultKey = "key_result";

	/**
	 * Has the same value as REQUEST_DATE_PICKER, so b also reacts to the picker opened by
	 * showDatePicker.
	 */
	private static final int REQUEST_DATE_TIME = 1;

	/**
	 * Wraps a message under resultKey; extractResult reads it back and returns null for a null
	 * bundle or a missing key.
	 */
	Bundle buildResultBundle(String message) {
		Bundle result = new Bundle();
		result.putString(resultKey, message);
		return result;
	}

	String extractResult(Bundle result) {
		return result != null ? result.getString(resultKey) : null;
	}

	/**
	 * url may stay null, in which case initWebView loads no page.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		this.url = intent.getStringExtra("url");
		this.title = intent.getStringExtra("title");
		if (this.title == null) {
			this.title = this.defaultTitle;
		}
	}

	/**
	 * Must run after setContentView, because it looks up R.id.yx_webview, and the cast needs that
	 * view to be a YxWebView.
	 */
	private void initWebView() {
		this.webView = (YxWebView) this.findViewById(R.id.yx_webview);
		// 启动javascript
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new YxWebViewClient());
		this.webView.setWebChromeClient(new YxChromeClient("teltalia", YxJsBridge.class));
		// 记录activity
		webView.setActivity(this);
		// 加载网址
		if (url != null) {
			this.webView.loadUrl(url);
		}
	}

	/**
	 * Reads this.title, so it must run after readIntentExtras, as onCreate does; the left icon
	 * closes through CloseClickListener.
	 */
	private void initTitleBar() {
		this.setTitleOption(new TitleBarBuilder()//
				.setTitle(this.title)//
				.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())//
				.setRightText("返回").setLeftClickListener(new CloseClickListener(this))//
				.build());
	}

	/**
	 * 下次按返回键时直接退出, 不回退网页
	 */
	public void exitOnNextBack() {
		this.exitPending = true;
	}

	/**
	 * Does nothing while no picker callback is stored; a d_2 from the callback is printed and not
	 * rethrown.
	 */
	public void dispatchDatePickerResult(JsResultDatePicker result) {
		if (this.datePickerCallback != null) {
			try {
				this.datePickerCallback.a(result.getJsonObject());
			} catch (d_2 e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For the picker's request code, sends a result built with true and no date, the same result b
	 * sends.
	 */
	@Override
	public void a(int requestCode) {
		if (requestCode == REQUEST_DATE_PICKER) {
			this.dispatchDatePickerResult(JsResultDatePicker.getJsResult(true, null));
		}
	}

	/**
	 * For the picker's request code, sends false with the chosen date, formatted by DateFormat's
	 * default date-time style for the current locale.
	 */
	@Override
	public void a(int requestCode, Date date) {
		if (requestCode == REQUEST_DATE_PICKER) {
			this.dispatchDatePickerResult(JsResultDatePicker.getJsResult(false,
					DateFormat.getDateTimeInstance().format(date)));
		}
	}

	@Override
	public void b(int requestCode, Date date) {
		if (requestCode == REQUEST_DATE_TIME) {
			this.dispatchDatePickerResult(JsResultDatePicker.getJsResult(true, null));
		}
	}

	/**
	 * 日期选择器
	 * 
	 * @param callback
	 */
	public void showDatePicker(c_2 callback) {
		// The callback is stored before the dialog is shown, so any result from the dialog finds
		// it; the builder presets today's date, the platform OK and Cancel labels and
		// REQUEST_DATE_PICKER.
		this.datePickerCallback = callback;
		DatePickerDialogFragment.a(this, this.getSupportFragmentManager()).a(new Date())
				.c(android.R.string.ok).d(android.R.string.cancel).a(REQUEST_DATE_PICKER).c();
	}

	/**
	 * With RESULT_OK, an album pick is cropped at size 150 only if data is present, a camera shot
	 * is cropped from a null URI, and a crop result is passed to AvatarPicker.handlePickedImage.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 选择照片
			case AvatarPicker.REQUEST_ALBUM:
				if (data != null) {
					AvatarPicker.cropWithoutFaceDetection(data.getData(), 150, this);
				}
				break;
			// 拍照
			case AvatarPicker.REQUEST_CAMERA:
				AvatarPicker.cropWithoutFaceDetection(null, 150, this);
				break;
			// 裁剪照片
			case AvatarPicker.REQUEST_CROP:
				AvatarPicker.handlePickedImage(this, data);
				break;
			}
		} else if (this.uploadCallback != null && requestCode >= AvatarPicker.REQUEST_ALBUM && requestCode <= AvatarPicker.REQUEST_CROP) {
			// Reached for a non-OK result whose code lies between REQUEST_ALBUM and REQUEST_CROP
			// inclusive while an upload is pending; the page gets a failure result with the
			// message 上传失败, and the callback is cleared so it fires only once.
			try {
				this.uploadCallback.a(JsResultImgUpload.getJsResult(true, null, "上传失败", null).getJsonObject());
			} catch (d_2 e) {
				e.printStackTrace();
			}
			this.uploadCallback = null;
		}

		// Runs for every request code, after the handling above.
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * 网页可回退时先回退网页.
	 */
	@Override
	public void onBackPressed() {
		// A pending exit is used up here, and the default back runs even if the page has history.
		if (this.exitPending) {
			this.exitPending = false;
		} else {
			if (this.webView.canGoBack()) {
				WebBackForwardList mWebBackForwardList = this.webView.copyBackForwardList();
				int currentIndex = mWebBackForwardList.getCurrentIndex();
				if (currentIndex > 1) {
					@SuppressWarnings("unused")
					WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - 1);
				}
				// The activity stays open; only the page moves back one history step.
				this.webView.goBack();
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must exist before initWebView, and the extras must be read
		// before the URL is loaded and the title is set.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_webview);
		this.readIntentExtras();
		this.initWebView();
		this.initTitleBar();
	}

	/**
	 * 结果
	 * 
	 * @param event
	 */
	@EventSubscriber
	public void onEvent(ImageItem event) {
		// A selected image yields getJsResult(false, "0", "上传成功", subtitle); an unselected one
		// passes true, the event title as status and 上传失败. A null event or no pending upload is
		// ignored, and the callback is cleared after one delivery.
		c_2 callback = this.uploadCallback;
		try {
			if (callback != null && event != null) {
				String status = event.isSelected() ? "0" : event.getTitle();
				String msg = event.isSelected() ? "上传成功" : "上传失败";
				JsResultImgUpload jsResult = JsResultImgUpload.getJsResult(
						!event.isSelected(), status, msg, event.getSubtitle());
				uploadCallback.a(jsResult.getJsonObject());
				uploadCallback = null;
			}
		} catch (d_2 e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with the unregister call in onStop, so onEvent is registered only between onStart
		// and onStop.
		EventBusHelper.getInstance().register(this);
	}

	@Override
	protected void onStop() {
		EventBusHelper.getInstance().unregister(this);
		super.onStop();
	}

	public void pay(String tads, c_2 payCallback) {
		// PayTask runs on a new background thread so this call returns at once; the task receives
		// this activity, the order string and the callback.
		PayTask task = new PayTask(this, tads, payCallback);

		Thread payThread = new Thread(task);
		payThread.start();
	}

	public void uploadImage(String url, String userId, String customerId, c_2 callback) {
		// The callback is stored before the chooser opens; the new AvatarPicker is not kept, and
		// showUploadChooser is called statically afterwards.
		this.uploadCallback = callback;
		new AvatarPicker(this, AppPreferences.getUid(), url, userId, customerId);
		AvatarPicker.showUploadChooser();
	}

}
