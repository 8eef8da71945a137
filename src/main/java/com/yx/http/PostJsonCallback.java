/*
 * Same holder-filling callback as GetJsonCallback, used by HttpManager.postSync; progress is
 * ignored.
 */
package com.yx.http;

import org.json.JSONObject;

class PostJsonCallback extends AbstractJsonCallback {

	final HttpManager outer;
	private final JsonResultHolder holder;

	PostJsonCallback(HttpManager manager, JsonResultHolder holder) {
		super();
		outer = manager;
		this.holder = holder;
	}

	@Override
	public void handleProgress(int bytesWritten, int totalSize) {
	}

	/**
	 * Failures reach here with a null body, so the holder then holds null.
	 */
	@Override
	public void handleResult(JSONObject response, boolean isSuccess) {
		holder.setResult(response);
	}
}
