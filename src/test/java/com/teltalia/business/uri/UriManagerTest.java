/*
 * Drives UriManager through the sample links listed by UriTestActivity and through direct openUri
 * calls. Robolectric's shadow application captures every started intent, and each test reads that
 * queue to see which activity a link opened and what extras it carried. setUp clears the queue and
 * marks the user logged out, so every test starts from the same state; the login test then changes
 * that state partway through. The last test sends a che link through YxWebViewClient, showing that
 * the web page hands such links to the same dispatch.
 */
package com.teltalia.business.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.amap.AmapMapViewActivity;
import com.teltalia.business.ui.amap.RescueActivity;
import com.teltalia.business.ui.jiezhang.BillActivity;
import com.teltalia.business.ui.buy.BuyActivity;
import com.teltalia.business.ui.carillegal.WeiZhangActivity;
import com.teltalia.business.ui.login.CheLoginActivity;
import com.teltalia.business.ui.search.SearchResultActivity;
import com.teltalia.business.ui.shop.ShopCommentActivity;
import com.yx.h5.YxWebViewClient;
import com.yx.h5.YxWebviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** che:// links open their screens with the query as extras; http links open the web page. */
@RunWith(RobolectricTestRunner.class)
public class UriManagerTest {

	/**
	 * Shadow of the test application; its queue of started intents is how every test sees what
	 * openUri launched.
	 */
	private ShadowApplication app;

	@Before
	public void setUp() {
		app = shadowOf(RuntimeEnvironment.getApplication());
		// Intents left over from an earlier test would otherwise be read as this test's results.
		app.clearNextStartedActivities();
		// Login state lives in AppPreferences, so it is reset here;
		// loginTrueOpensLoginOnlyWhenLoggedOut depends on starting logged out.
		AppPreferences.setLoginStatus(false);
	}

	/**
	 * A plain, fully set-up activity that openUri can start screens from.
	 */
	private Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void eachSampleOfTheTestScreenOpensItsScreenWithTheQueryAsExtras() {
		UriTestActivity screen = Robolectric.buildActivity(UriTestActivity.class).setup().get();
		ListView list = screen.getListView();
		List<Intent> started = new ArrayList<Intent>();
		// Clicking each row in order and reading the next started intent right after it keeps
		// started aligned with the list, so index i in expected and in screen.uris names the same
		// sample.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			list.performItemClick(null, i, i);
			started.add(app.getNextStartedActivity());
		}
		// One entry per sample; null marks a sample that must start a dial intent rather than an
		// activity, so those two samples are checked by their tel: data.
		Class<?>[] expected = { YxWebviewActivity.class, YxWebviewActivity.class, AmapMapViewActivity.class,
				ShopCommentActivity.class, SearchResultActivity.class, BuyActivity.class, WeiZhangActivity.class,
				BillActivity.class, RescueActivity.class, YxWebviewActivity.class, YxWebviewActivity.class,
				CheLoginActivity.class, null, null, YxWebviewActivity.class, YxWebviewActivity.class,
				YxWebviewActivity.class };
		assertEquals(expected.length, started.size());
		for (int i = 0; i < expected.length; i++) {
			Intent intent = started.get(i);
			if (expected[i] == null) {
				assertEquals(Intent.ACTION_DIAL, intent.getAction());
				// The pattern fixes only the digits at either end, so any separators or digits
				// between them still pass.
				assertTrue(intent.getDataString(), intent.getDataString().matches("tel:.*555010123.*09"));
			} else {
				// The sample URI is the assertion message, so a failure names the link that
				// reached the wrong screen.
				assertEquals(screen.uris.get(i), expected[i].getName(), intent.getComponent().getClassName());
			}
		}
		// Query parameters become string extras, decoded.
		Intent buy = started.get(5);
		assertEquals("xxxxx", buy.getStringExtra("orderid"));
		assertEquals("xxxxxx", buy.getStringExtra("desc"));
		assertEquals("latitude,longitude", started.get(2).getStringExtra("location"));
		assertEquals("xxxxxx", started.get(3).getStringExtra("companyid"));
		assertEquals("score", started.get(4).getStringExtra("order"));
		Intent insure = started.get(9);
		assertEquals("新页的新浪", insure.getStringExtra("title"));
		// Only the prefix up to from= is fixed; whatever follows is not checked here.
		assertTrue(insure.getStringExtra("url").startsWith("http://news.sina.com.cn/c/2015-02-16/001831525062.shtml?from="));
		// An http link goes through che://wap unchanged, with the wap title.
		Intent http = started.get(14);
		assertEquals(screen.uris.get(14), http.getStringExtra("url"));
		assertEquals("蓝桥商户版", http.getStringExtra("title"));
		assertEquals("https://www.baidu.com", started.get(16).getStringExtra("url"));

		// The screens of this area open from those intents.
		BuyActivity buyScreen = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
		assertFalse(buyScreen.isFinishing());
		YxWebviewActivity page = Robolectric.buildActivity(YxWebviewActivity.class, http).setup().get();
		// The page loads exactly the url extra, and its title bar shows the title extra.
		assertEquals(screen.uris.get(14), shadowOf((android.webkit.WebView) page.findViewById(R.id.yx_webview))
				.getLastLoadedUrl());
		assertEquals("蓝桥商户版", ((android.widget.TextView) page.findViewById(R.id.title_text)).getText().toString());
		// Clicking the left area of the title bar closes the page.
		page.findViewById(R.id.left_area).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void unknownHostOrSchemeDoesNothing() {
		Activity activity = host();
		UriManager.getInstance().openUri(activity, "che://promotion?id=1");
		UriManager.getInstance().openUri(activity, "ftp://buy?id=1");
		UriManager.getInstance().openUri(activity, null);
		UriManager.getInstance().openUri(activity, "che://call");
		// getNextStartedActivity returns null when nothing was started, so this one check covers
		// all four calls.
		assertNull(app.getNextStartedActivity());
	}

	@Test
	public void loginTrueOpensLoginOnlyWhenLoggedOut() {
		Activity activity = host();
		// While logged out, login=true sends the user to the login screen instead of the bill.
		UriManager.getInstance().openUri(activity, "che://bill?login=true&id=3");
		assertEquals(CheLoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

		// Once logged in, the same link reaches the bill screen, and its other parameters still
		// arrive as extras.
		AppPreferences.setLoginStatus(true);
		UriManager.getInstance().openUri(activity, "che://bill?login=true&id=3");
		Intent next = app.getNextStartedActivity();
		assertEquals(BillActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getStringExtra("id"));
	}

	@Test
	public void aCheLinkInThePageOpensItsScreenInsteadOfLoading() {
		YxWebviewActivity page = Robolectric.buildActivity(YxWebviewActivity.class,
				new Intent().putExtra("url", "about:blank")).setup().get();
		android.webkit.WebView view = (android.webkit.WebView) page.findViewById(R.id.yx_webview);
		// A separately built client is enough, because routing is observed through the started
		// intents.
		YxWebViewClient client = new YxWebViewClient();
		// A true result means the web view must not load the che link itself; the screen the link
		// names is started instead.
		assertTrue(client.shouldOverrideUrlLoading(view, "che://comment?companyid=7"));
		Intent next = app.getNextStartedActivity();
		assertEquals(ShopCommentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("7", next.getStringExtra("companyid"));
		// An http link returns false, so the web view loads it normally.
		assertFalse(client.shouldOverrideUrlLoading(view, "http://h5.example/next.html"));
	}
}
