/*
 * Holds one string; getVerfyCode and setVerfyCode read and write the field named verfyCodeLink.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

public class VerfyCodeDataRsp extends BaseRspDo {

	private String verfyCodeLink;

	public String getVerfyCode() {
		return verfyCodeLink;
	}

	public void setVerfyCode(String verfyCode) {
		this.verfyCodeLink = verfyCode;
	}
	
}
