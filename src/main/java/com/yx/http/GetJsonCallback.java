/*
 * Stores the JSON reaching handleResult into a JsonResultHolder, letting HttpManager.getSync read
 * it once the synchronous call returns.
 */
package com.yx.http;

import org.json.JSONObject;

class GetJsonCallback extends AbstractJsonCallback {

	private final JsonResultHolder holder;

	GetJsonCallback(HttpManager manager, JsonResultHolder holder) {
		super();
		outer = manager;
		this.holder = holder;
	}

	final HttpManager outer;

	@Override
	public void handleProgress(int bytesWritten, int totalSize) {

	}

	/**
	 * isSuccess is ignored: failures arrive with a null body, so null is stored.
	 */
	@Override
	public void handleResult(JSONObject response, boolean isSuccess) {
		holder.setResult(response);

	}

}
