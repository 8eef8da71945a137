/*
 * Bean for a poll result with three boolean flags, account, home and promotion, plus a version
 * string. Each flag defaults to false, so a response that lacks one reads as false for that
 * section.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

public class BadgePollDataRsp extends BaseRspDo {

	private boolean account;
	private boolean home;
	private boolean promotion;
	private String version;
	public String getVersion() {
		return version;
	}
	public boolean isAccount() {
		return account;
	}
	public boolean isHome() {
		return home;
	}
	public boolean isPromotion() {
		return promotion;
	}
	public void setAccount(boolean account) {
		this.account = account;
	}
	public void setHome(boolean home) {
		this.home = home;
	}
	public void setPromotion(boolean promotion) {
		this.promotion = promotion;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
}
