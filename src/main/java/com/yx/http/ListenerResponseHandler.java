/*
 * Bridges loopj's JsonHttpResponseHandler to an HttpResponseListener: only a JSONObject success
 * body reaches listener.onSuccess, while JSON array or plain-string successes and every failure
 * variant call listener.onFailure(null), dropping status, headers and error body. A null listener
 * turns every callback into a no-op.
 */
package com.yx.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class ListenerResponseHandler extends JsonHttpResponseHandler {

	private HttpResponseListener listener;

	public ListenerResponseHandler(HttpResponseListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		if (listener != null) {
			listener.onProgress(bytesWritten, totalSize);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		if (listener != null) {
			listener.onSuccess(response);
		}
	}

	/**
	 * A 2xx reply whose body is a JSON array still counts as a failure here; for example, an
	 * endpoint returning [] ends in onFailure(null).
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		if (listener != null) {
			listener.onFailure(null);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		if (listener != null) {
			listener.onFailure(null);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
		if (listener != null) {
			listener.onFailure(null);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		if (listener != null) {
			listener.onFailure(null);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		if (listener != null) {
			listener.onFailure(null);
		}
	}
}
