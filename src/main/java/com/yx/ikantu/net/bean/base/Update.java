package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for the update offer in useractive: where to download, whether it is forced, and the
 * dialog's title and text.
 */
public class Update extends BaseRspDo{

	private String url;
	private boolean force;
	private String title;
	private String text;
	public String getUrl() {
		return url;
	}
	public boolean isForce() {
		return force;
	}
	public String getTitle() {
		return title;
	}
	public String getText() {
		return text;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setForce(boolean force) {
		this.force = force;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setText(String text) {
		this.text = text;
	}
	
}
