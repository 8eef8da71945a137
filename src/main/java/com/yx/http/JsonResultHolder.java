package com.yx.http;

import org.json.JSONObject;

/**
 * The result stays null until a callback sets it. There is no locking, so it must be read on the
 * thread that ran the callback.
 */
class JsonResultHolder {

	JsonResultHolder(HttpManager manager) {
		this.manager = manager;
		result = null;
	}

	final HttpManager manager;
	JSONObject result;

	/**
	 * @return the result
	 */
	public JSONObject getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(JSONObject result) {
		this.result = result;
	}
}
