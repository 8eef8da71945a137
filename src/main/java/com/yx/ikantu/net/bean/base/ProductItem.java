/*
 * Holds one shop product as four strings (id, title, description and price), each with a plain
 * getter and setter and no checks; fields never set stay null.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for one of the shop's products.
 */
public class ProductItem extends BaseRspDo {

	private String id;
	private String title;
	private String description;
	/**
	 * price is a string, so sums need parsing first.
	 */
	private String price;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
