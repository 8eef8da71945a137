/*
 * Plain data holder for one main-screen item: an int content type, a name, an image URL and a
 * content URL, with one getter and one setter per field and no checks on any value.
 */
package com.teltalia.business.models.main;

import com.teltalia.business.models.BaseModel;

/***
 * 主界面 data item
 * 
 * 
 */
public class MainItem extends BaseModel {
	private int contentType;
	private String name;
	private String imgUrl;
	private String contentUrl;

	public int getContentType() {
		return contentType;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

}
