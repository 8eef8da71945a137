/*
 * Login reply for the page: an action plus a data object.
 */
package com.yx.h5.bean;

public class JsResultLogin extends TeltaliaJsResult {

	private JsResultLogin$DataCls data;

	/**
	 * A true cancelled sets the action to cancel, otherwise ok; getJsResult(false, 0, "m", "id")
	 * gives action ok with data code 0.
	 */
	public static JsResultLogin getJsResult(boolean cancelled, int code, String msg,String loginid){
		JsResultLogin jsResultLogin = new JsResultLogin();
		jsResultLogin.setAction(cancelled?ACTION_CANCEL:ACTION_OK);
		jsResultLogin.setData(new JsResultLogin$DataCls(code,msg,loginid));
		return jsResultLogin;
	}

	public JsResultLogin$DataCls getData() {
		return data;
	}

	public void setData(JsResultLogin$DataCls data) {
		this.data = data;
	}
}
