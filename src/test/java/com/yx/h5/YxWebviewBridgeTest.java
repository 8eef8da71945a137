/*
 * Exercises the JavaScript bridge of YxWebviewActivity. page() opens the screen on about:blank,
 * and prompt() passes a JSON call to the YxChromeClient that the screen installed, as a page
 * prompt would. A call carries a method name, argument types and arguments; a function-typed
 * argument is a callback index. Answers come back as a javascript:teltalia.callback(index, 0,
 * json) URL loaded into the web view, which answerOf unpacks. PayTask's test hooks fix Alipay's
 * answer, and tearDown clears them so an answer set by one test cannot reach the next.
 */
package com.yx.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltalia.business.R;

import java.text.DateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The page's "teltalia" calls reach Alipay and the date picker and answer the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class YxWebviewBridgeTest {

	@After
	public void tearDown() {
		// With null set, PayTask gives its default answer, which the first pay test sees as a
		// cancel.
		PayTask.setNextAnswerForTest(null);
	}

	/**
	 * Set by page(), so a test that calls it can reach the screen as well as the view.
	 */
	private YxWebviewActivity activity;

	/** The page's web view, in a freshly opened YxWebviewActivity. */
	private YxWebView page() {
		Intent intent = new Intent().putExtra("url", "about:blank");
		activity = Robolectric.buildActivity(YxWebviewActivity.class, intent).setup().get();
		return (YxWebView) activity.findViewById(R.id.yx_webview);
	}

	/** A page prompt, answered by the chrome client the screen installed. */
	private static String prompt(YxWebView view, String message) {
		// The chrome client is read back from the shadow, so the test uses exactly the client the
		// screen set; its return value is the synchronous reply to the prompt.
		return ((YxChromeClient) shadowOf(view).getWebChromeClient()).call(view, message);
	}

	/** The pay thread posts its answer to the main looper; wait for the page's callback. */
	private static String awaitCallback(YxWebView view) throws InterruptedException {
		// Up to 200 rounds of about 10 ms; idling first lets already-posted work run before the
		// URL is checked.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			String url = shadowOf(view).getLastLoadedUrl();
			// Other loads, such as the first about:blank, are passed over until the callback URL
			// appears.
			if (url != null && url.startsWith("javascript:teltalia.callback(")) {
				return url;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no callback; last url " + shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void payPromptReachesAlipayAndReportsUnpaid() throws Exception {
		YxWebView view = page();
		// types and args run in parallel: "order-9" is the string and 4 is the function's callback
		// index, which the answer echoes as teltalia.callback(4, ...).
		String reply = prompt(view, "{\"method\":\"pay\",\"types\":[\"string\",\"function\"],\"args\":[\"order-9\",4]}");
		// The immediate reply only acknowledges the call with code 200; the payment result arrives
		// later through the callback.
		assertTrue(reply, reply.contains("\"code\":200"));
		String js = awaitCallback(view);
		assertEquals("order-9", PayTask.getLastOrderInfoForTest());
		JsonObject answer = answerOf(js, 4);
		assertEquals("cancel", answer.get("action").getAsString());
		// With no answer set, the payment is reported as cancelled with status 6001.
		assertEquals("6001", answer.getAsJsonObject("data").get("code").getAsString());
		assertEquals("支付失败", answer.getAsJsonObject("data").get("message").getAsString());
		assertEquals("用户中途取消", answer.getAsJsonObject("data").get("retmsg").getAsString());
	}

	@Test
	public void payPromptReportsSuccessWhenATestMakesAlipayAnswerPaid() throws Exception {
		// A result in the resultStatus={...};memo={...};result={...} form; status 9000 is reported
		// as action ok with code 0.
		PayTask.setNextAnswerForTest("resultStatus={9000};memo={};result={ok}");
		YxWebView view = page();
		prompt(view, "{\"method\":\"pay\",\"types\":[\"string\",\"function\"],\"args\":[\"o\",0]}");
		String js = awaitCallback(view);
		JsonObject answer = answerOf(js, 0);
		assertEquals("ok", answer.get("action").getAsString());
		assertEquals("0", answer.getAsJsonObject("data").get("code").getAsString());
		assertEquals("支付成功", answer.getAsJsonObject("data").get("message").getAsString());
	}

	@Test
	public void showDatePickerReturnsThePickedDate() throws Exception {
		YxWebView view = page();
		prompt(view, "{\"method\":\"showDatePicker\",\"types\":[\"function\"],\"args\":[1]}");
		// The picker is shown through the main looper, so the looper is idled before the dialog is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// February 29 exists only because 2020 is a leap year, so the test shows the date passes
		// through unchanged.
		dialog.getDatePicker().updateDate(2020, Calendar.FEBRUARY, 29);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling again lets the positive-button handler load the callback URL.
		shadowOf(Looper.getMainLooper()).idle();
		String js = shadowOf(view).getLastLoadedUrl();
		JsonObject answer = answerOf(js, 1);
		assertEquals("ok", answer.get("action").getAsString());
		String date = answer.getAsJsonObject("data").get("date").getAsString();
		// The date-time text of the picked day (the time of day is the picker's start time).
		Calendar picked = Calendar.getInstance();
		// The answer is parsed with the default locale's date-time format; an answer in any other
		// format would throw here.
		picked.setTime(DateFormat.getDateTimeInstance().parse(date));
		assertEquals(2020, picked.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, picked.get(Calendar.MONTH));
		assertEquals(29, picked.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void cancelledDatePickerAnswersCancel() throws Exception {
		YxWebView view = page();
		prompt(view, "{\"method\":\"showDatePicker\",\"types\":[\"function\"],\"args\":[2]}");
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling, unlike the positive button, answers with action cancel and an empty data
		// object.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		JsonObject answer = answerOf(shadowOf(view).getLastLoadedUrl(), 2);
		assertEquals("cancel", answer.get("action").getAsString());
		assertEquals(0, answer.getAsJsonObject("data").size());
	}

	@Test
	public void backGoesBackInThePageUntilThePageAsksToExitOnBack() {
		YxWebView view = page();
		// Two history entries give the page somewhere to go back to, so the first back press goes
		// back in the page.
		shadowOf(view).pushEntryToHistory("http://h5.example/a.html");
		shadowOf(view).pushEntryToHistory("http://h5.example/b.html");
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// Back was sent to the web view once, and the screen did not finish.
		assertEquals(1, shadowOf(view).getGoBackInvocations());
		// After exitOnBack, back finishes the screen even though the page still has history.
		prompt(view, "{\"method\":\"exitOnBack\",\"args\":[]}");
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void testScreenHasItsBridgeAndItsReloadButtonCallsThePage() {
		YxWebviewTestActivity activity = Robolectric.buildActivity(YxWebviewTestActivity.class).setup().get();
		android.webkit.WebView view = (android.webkit.WebView) activity.findViewById(R.id.yx_webview);
		// The test screen loads its bundled asset page when it starts.
		assertEquals("file:///android_asset/yx_js_test.html", shadowOf(view).getLastLoadedUrl());
		activity.findViewById(R.id.yx_reload_btn).performClick();
		// Reload calls a page function through a javascript: URL whose argument begins with the
		// call-count text.
		assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:showMsgwithArgs('called time:"));
	}

	/** The JSON answer in {@code javascript:teltalia.callback(index, 0, answer);}. */
	private static JsonObject answerOf(String js, int index) {
		// The index and 0 come before the answer, which runs to the closing ");"; stripping both
		// ends of "javascript:teltalia.callback(4, 0, {...});" leaves {...}.
		String head = "javascript:teltalia.callback(" + index + ", 0, ";
		assertTrue(js, js != null && js.startsWith(head) && js.endsWith(");"));
		return JsonParser.parseString(js.substring(head.length(), js.length() - 2)).getAsJsonObject();
	}
}
