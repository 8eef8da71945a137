/*
 * Bean for one search result. Nearly every value, including price, score, distance and comment
 * count, is carried as a string, so callers must parse it before doing arithmetic or numeric
 * sorting. promotion is the only boolean and defaults to false when unset, and the accessors read
 * and write fields without validation.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

public class SearchResultItem extends BaseRspDo {

	private String addr;
	/**
	 * cmtcnt is text; "12" and "012" are different strings even though they read as the same
	 * count.
	 */
	private String cmtcnt;
	/**
	 * The field and both accessors are spelled desciption; renaming one changes the bean property
	 * name and the calls that use it.
	 */
	private String desciption;
	private String distance;
	private String id;
	private String img;
	private String link;
	private String location;
	/**
	 * order is a string, so sorting by it compares text: "10" sorts before "9".
	 */
	private String order;
	private String price;
	/**
	 * Stays false unless setPromotion(true) is called.
	 */
	private boolean promotion;
	private String score;
	private String title;

	public String getAddr() {
		return addr;
	}

	public String getCmtcnt() {
		return cmtcnt;
	}

	public String getDesciption() {
		return desciption;
	}

	public String getDistance() {
		return distance;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getLink() {
		return link;
	}

	public String getLocation() {
		return location;
	}

	public String getOrder() {
		return order;
	}

	public String getPrice() {
		return price;
	}

	public String getScore() {
		return score;
	}

	public String getTitle() {
		return title;
	}

	public boolean isPromotion() {
		return promotion;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setCmtcnt(String cmtcnt) {
		this.cmtcnt = cmtcnt;
	}

	public void setDesciption(String desciption) {
		this.desciption = desciption;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPromotion(boolean promotion) {
		this.promotion = promotion;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
