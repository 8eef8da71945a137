package lib.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import b.a.a.c_2;
import b.a.a.d_2;

/** A page prompt reaches the bridge class's static method, and its callback reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class BridgeChromeClientTest {

	/** A bridge class as a page sees it. */
	public static class Bridge {
		static final List<Object> calls = new ArrayList<Object>();
		static JsCallback lastCallback;
		static c_2 lastObfuscatedCallback;

		public static String echo(WebView view, String text) {
			calls.add(view);
			return "echo:" + text;
		}

		public static int add(WebView view, int a, int b) {
			return a + b;
		}

		public static void later(WebView view, String text, JsCallback callback) {
			calls.add(text);
			lastCallback = callback;
		}

		public static void obfuscated(WebView view, c_2 callback) {
			lastObfuscatedCallback = callback;
		}

		public static void fails(WebView view) {
			throw new IllegalStateException("boom");
		}

		public static String notForPage(String s) {
			return s;
		}
	}

	private WebView view;
	private BridgeChromeClient client;

	@Before
	public void setUp() {
		Bridge.calls.clear();
		Bridge.lastCallback = null;
		Bridge.lastObfuscatedCallback = null;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new WebView(activity);
		client = new BridgeChromeClient("teltalia", Bridge.class);
	}

	private JsonObject call(String message) {
		return JsonParser.parseString(client.call(view, message)).getAsJsonObject();
	}

	@Test
	public void onlyStaticMethodsTakingAWebViewAreCallable() {
		assertTrue(client.getMethodNames().contains("echo"));
		assertFalse(client.getMethodNames().contains("notForPage"));
		assertTrue(client.getPreloadInterfaceJs().startsWith("javascript:"));
		assertTrue(client.getPreloadInterfaceJs().contains("\"later\""));
	}

	@Test
	public void promptCallsMethodWithViewAndArgumentsAndConfirmsItsReturn() {
		JsonObject reply = call("{\"method\":\"echo\",\"types\":[\"string\"],\"args\":[\"hi\"]}");
		assertEquals(200, reply.get("code").getAsInt());
		assertEquals("echo:hi", reply.get("result").getAsString());
		assertSame(view, Bridge.calls.get(0));
		// Without types, they are read off the arguments.
		assertEquals(5, call("{\"method\":\"add\",\"args\":[2,3]}").get("result").getAsInt());
	}

	@Test
	public void onJsPromptHandlesBridgeCallsOnly() {
		assertTrue(client.onJsPrompt(view, "file:///x", "{\"method\":\"echo\",\"args\":[\"a\"]}", "", null));
		assertEquals(1, Bridge.calls.size());
		assertFalse(client.onJsPrompt(view, "file:///x", "your name?", "", null));
	}

	@Test
	public void unknownMethodOrWrongArgumentsOrThrowAnswer500() {
		assertEquals(500, call("{\"method\":\"nope\",\"args\":[]}").get("code").getAsInt());
		assertEquals(500, call("{\"method\":\"add\",\"args\":[\"x\",1]}").get("code").getAsInt());
		assertEquals(500, call("{\"method\":\"echo\",\"args\":[]}").get("code").getAsInt());
		JsonObject thrown = call("{\"method\":\"fails\",\"args\":[]}");
		assertEquals(500, thrown.get("code").getAsInt());
		assertTrue(thrown.get("result").getAsString().contains("boom"));
	}

	@Test
	public void functionArgumentBecomesACallbackThatLoadsIntoThePage() throws Exception {
		call("{\"method\":\"later\",\"types\":[\"string\",\"function\"],\"args\":[\"x\",3]}");
		assertNotNull(Bridge.lastCallback);
		JsonObject result = new JsonObject();
		result.addProperty("action", "ok");
		Bridge.lastCallback.apply(result, "a\"b", 7, null);
		assertEquals("javascript:teltalia.callback(3, 0, {\"action\":\"ok\"}, \"a\\\"b\", 7, null);",
				shadowOf(view).getLastLoadedUrl());
		try {
			Bridge.lastCallback.apply("again");
			fail("a one-shot callback answers once");
		} catch (JsException expected) {
		}
	}

	@Test
	public void obfuscatedCallbackTypeIsCreatedWhenDeclared() throws Exception {
		call("{\"method\":\"obfuscated\",\"types\":[\"function\"],\"args\":[0]}");
		c_2 cb = Bridge.lastObfuscatedCallback;
		assertNotNull(cb);
		cb.a("done");
		assertEquals("javascript:teltalia.callback(0, 0, \"done\");", shadowOf(view).getLastLoadedUrl());
		try {
			cb.a("again");
			fail();
		} catch (d_2 expected) {
			// d_2 is also a JsException
			assertTrue(expected instanceof JsException);
		}
	}
}
