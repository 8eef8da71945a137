/*
 * Plain data holder for one event entry: an int id, content text, a title, an image URL and an
 * embedded page URL, each read and written only through its own getter and setter pair.
 */
package com.teltalia.business.models.event;

import com.teltalia.business.models.BaseModel;

/**
 * 
 * 事件
 * 
 */
public class Event extends BaseModel {
	private int    eventId;
	private String content; // 内容
	private String imgUrl;  // 主界面 按钮图片
	private String title;   // 标题
	/**
	 * Like the other fields, this stays null or zero until its setter is called, and no setter
	 * checks what it stores.
	 */
	private String eventUrl;//Hybrid 内嵌页面  URl 地址

	public String getContent() {
		return content;
	}

	public int getEventId() {
		return eventId;
	}

	public String getEventUrl() {
		return eventUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setEventUrl(String eventUrl) {
		this.eventUrl = eventUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
