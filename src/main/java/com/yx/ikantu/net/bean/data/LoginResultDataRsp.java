/*
 * Bean for a login reply holding loginid, result, text and a name field, all strings and null
 * until set.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

public class LoginResultDataRsp extends BaseRspDo {

	private String loginid;
	private String result;
	private String name;
	private String text;

	public String getLoginid() {
		return loginid;
	}

	public String getResult() {
		return result;
	}

	/**
	 * getShopsName and setShopsName read and write the field called name, so the property seen
	 * through the accessors is shopsName, not name.
	 */
	public String getShopsName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setShopsName(String name) {
		this.name = name;
	}

	public void setText(String text) {
		this.text = text;
	}

}
