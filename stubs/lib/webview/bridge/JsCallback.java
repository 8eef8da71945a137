package lib.webview.bridge;

import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.ref.WeakReference;

/**
 * A page function handed to a bridge method. {@link #apply(Object...)} calls it back by loading
 * {@code javascript:<injectedName>.callback(index, permanent, args...)} into the page; the script
 * that {@link BridgeChromeClient} injects keeps the page's functions under their index.
 *
 * <p>Arguments are written as JSON: strings quoted and escaped, numbers and booleans as they are,
 * Gson trees ({@link JsonElement}) and org.json values as their JSON text, null as null, any other
 * object through Gson. A callback is one-shot unless {@link #setPermanent(boolean)} says otherwise.
 */
public class JsCallback {

	private static final String CALLBACK_JS_FORMAT = "javascript:%s.callback(%d, %d%s);";

	private final WeakReference<WebView> webViewRef;
	private final String injectedName;
	private final int index;
	private boolean permanent;
	private boolean used;

	public JsCallback(WebView view, String injectedName, int index) {
		this.webViewRef = new WeakReference<WebView>(view);
		this.injectedName = injectedName;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public String getInjectedName() {
		return injectedName;
	}

	public boolean isPermanent() {
		return permanent;
	}

	/** A permanent callback may be applied more than once. */
	public void setPermanent(boolean permanent) {
		this.permanent = permanent;
	}

	/**
	 * Calls the page function with these arguments. Safe from any thread: off the main thread the
	 * load is posted to the view.
	 */
	public void apply(Object... args) throws JsException {
		final WebView view = webViewRef.get();
		if (view == null) {
			throw new JsException("the WebView of this JsCallback has been released");
		}
		if (used && !permanent) {
			throw new JsException("this JsCallback is not permanent and was already called");
		}
		used = true;
		final String js = buildScript(args);
		if (Looper.myLooper() == Looper.getMainLooper()) {
			view.loadUrl(js);
		} else {
			view.post(new Runnable() {
				@Override
				public void run() {
					view.loadUrl(js);
				}
			});
		}
	}

	/** The javascript: URL that {@link #apply(Object...)} loads. */
	public String buildScript(Object... args) {
		StringBuilder sb = new StringBuilder();
		if (args != null) {
			for (Object arg : args) {
				sb.append(", ").append(toJs(arg));
			}
		} else {
			sb.append(", null");
		}
		return String.format(java.util.Locale.ROOT, CALLBACK_JS_FORMAT, injectedName, index, permanent ? 1 : 0,
				sb.toString());
	}

	static String toJs(Object arg) {
		if (arg == null) {
			return "null";
		}
		if (arg instanceof Number || arg instanceof Boolean) {
			return String.valueOf(arg);
		}
		if (arg instanceof JsonElement || arg instanceof org.json.JSONObject
				|| arg instanceof org.json.JSONArray) {
			return arg.toString();
		}
		// Strings and other objects: Gson quotes and escapes them (and turns beans into objects).
		return new Gson().toJson(arg);
	}
}
