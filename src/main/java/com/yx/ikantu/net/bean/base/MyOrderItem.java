/*
 * Holds one order from the server: id, date, price, text and title as strings, state as an int and
 * quan as a boolean. Each field has a plain getter and setter with no checks, so fields never set
 * keep Java's defaults: null, 0 and false.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for an order. state is a plain int; quan tells whether a coupon was used.
 */
public class MyOrderItem extends BaseRspDo {

	private String id;
	private String date;
	/**
	 * price is text, so no rounding or number format is applied here.
	 */
	private String price;
	private int state;
	private boolean quan;
	private String text;
	private String title;

	public String getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getPrice() {
		return price;
	}

	public int getState() {
		return state;
	}

	public boolean isQuan() {
		return quan;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setQuan(boolean quan) {
		this.quan = quan;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
