/*
 * Bean combining a default CityItem, a login UserInfo, a uid string and an Update object. Each
 * nested object is null until set, so callers must check it before reading its fields. login uses
 * the same UserInfo type that MessageItem uses for a sender.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.CityItem;
import com.yx.ikantu.net.bean.base.Update;
import com.yx.ikantu.net.bean.base.UserInfo;

public class UserActiveDataRsp extends BaseRspDo {

	private CityItem defaultcity;
	private UserInfo login;
	private String uid;
	private Update update;

	public CityItem getDefaultcity() {
		return defaultcity;
	}

	public UserInfo getLogin() {
		return login;
	}

	public String getUid() {
		return uid;
	}

	public Update getUpdate() {
		return update;
	}

	public void setDefaultcity(CityItem defaultcity) {
		this.defaultcity = defaultcity;
	}

	public void setLogin(UserInfo login) {
		this.login = login;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdate(Update update) {
		this.update = update;
	}

}
