package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for a product created at checkout. The field is spelt desciption, as the server sends it.
 */
public class CustomizedOrderRsp extends BaseRspDo {

	private String id;
	private String title;
	private String desciption;
	private String price;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDesciption() {
		return desciption;
	}

	public String getPrice() {
		return price;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesciption(String desciption) {
		this.desciption = desciption;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
