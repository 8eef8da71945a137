/*
 * Login result payload; when a JsResultLogin becomes JSON, Gson writes these fields as the code,
 * message and loginid keys under data.
 */
package com.yx.h5.bean;

import com.yx.util.annotation.Marker;

public class JsResultLogin$DataCls implements Marker{

	private int code;

	private String message;
	private String loginid;

	/**
	 * Arguments are stored as given; none is checked or defaulted.
	 */
	public JsResultLogin$DataCls(int code, String message, String loginid) {
		this.code = code;
		this.message = message;
		this.loginid = loginid;
	}

	public int getCode() {
		return code;
	}

	public String getLoginid() {
		return loginid;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
