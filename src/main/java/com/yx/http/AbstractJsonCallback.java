/*
 * Adapts the three HttpResponseListener callbacks into two abstract hooks: success and failure
 * both go to handleResult, told apart by the isSuccess flag, and progress is forwarded unchanged.
 */
package com.yx.http;

import org.json.JSONObject;

public abstract class AbstractJsonCallback implements HttpResponseListener {

	public abstract void handleProgress(int bytesWritten, int totalSize);

	public abstract void handleResult(JSONObject response, boolean isSuccess);

	@Override
	public void onSuccess(JSONObject response) {
		handleResult(response, true);
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		handleProgress(bytesWritten, totalSize);
	}

	@Override
	public void onFailure(JSONObject errorResponse) {
		handleResult(errorResponse, false);
	}

}
