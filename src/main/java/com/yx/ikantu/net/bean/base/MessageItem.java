/*
 * Bean for one message, holding its sender as a nested UserInfo together with text, a link, a date
 * and a read flag. Its accessors only read and write fields, read defaults to false, and from
 * stays null until set, so check it before use.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

public class MessageItem extends BaseRspDo {

	private String date;
	private UserInfo from;
	private String id;
	private String link;
	private boolean read;
	private String text;

	public String getDate() {
		return date;
	}

	public UserInfo getFrom() {
		return from;
	}

	public String getId() {
		return id;
	}

	public String getLink() {
		return link;
	}

	public String getText() {
		return text;
	}

	public boolean isRead() {
		return read;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFrom(UserInfo from) {
		this.from = from;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setText(String text) {
		this.text = text;
	}

}
