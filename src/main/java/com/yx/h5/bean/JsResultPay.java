package com.yx.h5.bean;

import com.yx.util.annotation.Marker;

/**
 * The page's answer to {@code pay}: {@code {"action":"ok"|"cancel","data":{"code":..,"message":..,"retmsg":..}}}.
 * code is "0" when paid, else Alipay's status; retmsg is Alipay's memo.
 */
public class JsResultPay extends TeltaliaJsResult {

	private Data data;

	public static JsResultPay getJsResult(boolean cancelled, String code, String msg, String retMsg) {
		JsResultPay jsResult = new JsResultPay();
		jsResult.setAction(cancelled ? ACTION_CANCEL : ACTION_OK);
		jsResult.setData(new Data(code, msg, retMsg));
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
		private String code;
		private String message;
		private String retmsg;

		public Data(String code, String message, String retmsg) {
			this.code = code;
			this.message = message;
			this.retmsg = retmsg;
		}

		public String getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}

		public String getRetmsg() {
			return retmsg;
		}
	}
}
