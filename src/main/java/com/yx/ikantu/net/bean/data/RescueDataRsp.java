package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for a rescue request: the order id, who answers it and where.
 */
public class RescueDataRsp extends BaseRspDo {

	private String orderid;
	private String user;
	private String address;

	public String getOrderid() {
		return orderid;
	}

	public String getUser() {
		return user;
	}

	public String getAddress() {
		return address;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
