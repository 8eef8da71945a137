/*
 * Bean for a user's basic profile: image, loginid and name, all strings. MessageItem and
 * UserActiveDataRsp nest it, and its accessors only read and write fields.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

public class UserInfo extends BaseRspDo{

	private String image;
	private String loginid;
	private String name;
	public String getImage() {
		return image;
	}
	public String getLoginid() {
		return loginid;
	}
	public String getName() {
		return name;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
