/*
 * Funnels failure, raw-string and parsed replies into one onResponse. Failures and strings pass
 * only rsp and differ by isString; parsed replies pass json and obj. The failure code is dropped.
 */
package com.yx.ikantu.net;

import org.json.JSONObject;

public abstract class BaseResponseCallback extends ResponseCallback {

	public BaseResponseCallback(Object responseClass) {
		super(responseClass);
	}

	public BaseResponseCallback(Object responseClass, Object tag) {
		super(responseClass, tag);
	}

	@Override
	public void onFailure(int code, String rsp) {
		onResponse(null, null, false, rsp);
	}

	@Override
	public void onStringResponse(String rsp) {
		onResponse(null, null, true, rsp);
	}

	@Override
	public void onParsed(JSONObject json, Object obj) {
		onResponse(json, obj, false, null);
	}

	public abstract void onResponse(JSONObject json, Object obj, boolean isString, String rsp);

}
