package com.yx.h5.bean;

import com.yx.util.annotation.Marker;

/**
 * The page's answer to {@code uploadImage}:
 * {@code {"action":"ok"|"cancel","data":{"status":..,"message":..,"url":..}}}. status is "0" when the
 * image was uploaded; url is where it went.
 */
public class JsResultImgUpload extends TeltaliaJsResult {

	private Data data;

	public static JsResultImgUpload getJsResult(boolean cancelled, String status, String msg, String url) {
		JsResultImgUpload jsResult = new JsResultImgUpload();
		jsResult.setAction(cancelled ? ACTION_CANCEL : ACTION_OK);
		jsResult.setData(new Data(status, msg, url));
		return jsResult;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/** Gson writes these field names; the page reads them. */
	public static class Data implements Marker {
		private String status;
		private String message;
		private String url;

		public Data(String status, String message, String url) {
			this.status = status;
			this.message = message;
			this.url = url;
		}

		public String getStatus() {
			return status;
		}

		public String getMessage() {
			return message;
		}

		public String getUrl() {
			return url;
		}
	}
}
