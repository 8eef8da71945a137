package lib.webview.bridge;

/**
 * Thrown when a {@link JsCallback} cannot call back into its page (the view is gone, or a
 * one-shot callback was already used). Stand-in for the Safe Java-JS WebView Bridge's
 * JsCallbackException.
 */
public class JsException extends Exception {

	private static final long serialVersionUID = 1L;

	public JsException(String message) {
		super(message);
	}

	public JsException(String message, Throwable cause) {
		super(message, cause);
	}
}
