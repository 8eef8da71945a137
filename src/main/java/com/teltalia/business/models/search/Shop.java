/*
 * Plain data holder for one shop in search results. It keeps ten fields, each read and written
 * through a matching getter and setter pair, and no setter validates or converts what it stores.
 */
package com.teltalia.business.models.search;

import com.teltalia.business.models.BaseModel;

/**
 * 
 * 商铺
 * 
 */
public class Shop extends BaseModel {

	private String name;         // 名称
	/**
	 * This boolean is read through isHaveCoupon rather than getHaveCoupon, following the usual
	 * bean naming for booleans; it is false until set.
	 */
	private boolean haveCoupon;
	private int rate;            // 评级
	private int commentCount;
	private int bookCount;
	private String imgUrl;
	private String shopUrl;
	/**
	 * Stored as a bare int with no unit given in this class; like rate and the two counts, it
	 * stays zero until its setter is called.
	 */
	private int distance;
	private String address;
	private String phoneNumber;

	public String getAddress() {
		return address;
	}

	public int getBookCount() {
		return bookCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getDistance() {
		return distance;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public int getRate() {
		return rate;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public boolean isHaveCoupon() {
		return haveCoupon;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBookCount(int bookCount) {
		this.bookCount = bookCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setHaveCoupon(boolean haveCoupon) {
		this.haveCoupon = haveCoupon;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

}
