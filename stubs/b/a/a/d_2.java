package b.a.a;

import lib.webview.bridge.JsException;

/**
 * The bridge library's callback exception under its obfuscated name (the app was built against a
 * minified copy). It is a {@link JsException}, so either name catches it.
 */
public class d_2 extends JsException {

	private static final long serialVersionUID = 1L;

	public d_2(String message) {
		super(message);
	}

	public d_2(String message, Throwable cause) {
		super(message, cause);
	}
}
