/*
 * Base reply for page JavaScript: an action, ok or cancel, turned into a Gson JsonObject.
 */
package com.yx.h5.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.util.annotation.Marker;
import com.yx.util.LogUtil;

public class TeltaliaJsResult implements Marker {

	private String action;

	public static final String ACTION_OK = "ok";
	public static final String ACTION_CANCEL = "cancel";

	public String getAction() {
		return action;
	}

	public JsonObject getJsonObject() {
		JsonObject jsonObject = null;
		try {
			// Gson uses the runtime class, so subclass fields such as data are included; null
			// fields are left out, and any failure returns null.
			String jsonString = new Gson().toJson(this);

			jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
			LogUtil.debug("jsresult-->:" + jsonObject);

		} catch (Exception e) {
			LogUtil.error("jsresult:" + e);
		}
		return jsonObject;
	}

	public void setAction(String action) {
		this.action = action;
	}

}
