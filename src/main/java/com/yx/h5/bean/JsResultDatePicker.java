package com.yx.h5.bean;

import com.yx.util.annotation.Marker;

/**
 * The page's answer to {@code showDatePicker}: {@code {"action":"ok","data":{"date":".."}}} with the
 * picked date as text, or {@code {"action":"cancel","data":{}}} (Gson leaves out the null date).
 */
public class JsResultDatePicker extends TeltaliaJsResult {

	private Data data;

	public static JsResultDatePicker getJsResult(boolean cancelled, String date) {
		JsResultDatePicker jsResult = new JsResultDatePicker();
		jsResult.setAction(cancelled ? ACTION_CANCEL : ACTION_OK);
		jsResult.setData(new Data(date));
		return jsResult;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/** Gson writes this field name; the page reads it. */
	public static class Data implements Marker {
		private String date;

		public Data(String date) {
			this.date = date;
		}

		public String getDate() {
			return date;
		}
	}
}
