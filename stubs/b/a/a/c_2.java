package b.a.a;

import android.webkit.WebView;

import lib.webview.bridge.JsCallback;
import lib.webview.bridge.JsException;

/**
 * The bridge library's {@link JsCallback} under its obfuscated name: {@code a(Object)} is
 * {@code apply}. It is a JsCallback, so code written against either name takes it; a bridge method
 * that declares a {@code c_2} parameter gets one from {@link lib.webview.bridge.BridgeChromeClient}.
 * Failures come out as {@link d_2}.
 */
public class c_2 extends JsCallback {

	public c_2(WebView view, String injectedName, int index) {
		super(view, injectedName, index);
	}

	/** apply(arg): calls the page function with one argument. */
	public void a(Object arg) throws d_2 {
		apply(new Object[] { arg });
	}

	@Override
	public void apply(Object... args) throws d_2 {
		try {
			super.apply(args);
		} catch (d_2 e) {
			throw e;
		} catch (JsException e) {
			throw new d_2(e.getMessage(), e);
		}
	}
}
