/*
 * Receives request progress and a JSON result on success or failure.
 */
package com.yx.http;

import org.json.JSONObject;

public interface HttpResponseListener {
	public void onSuccess(JSONObject response);

	public void onProgress(int bytesWritten, int totalSize);

	public void onFailure(JSONObject errorResponse);
}
