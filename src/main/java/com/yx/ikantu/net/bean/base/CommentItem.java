/*
 * Holds one comment as the server sends it: id, date, score and text as strings, plus its author
 * as a UserInfo. Each field has a plain getter and setter with no checks.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for a comment. user reuses UserInfo and is null until set.
 */
public class CommentItem extends BaseRspDo {

	private String id;
	private String date;
	/**
	 * score is kept as text, so any number must be parsed by the caller.
	 */
	private String score;
	private String text;
	private UserInfo user;

	public String getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getScore() {
		return score;
	}

	public String getText() {
		return text;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

}
