package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for a banner, a home-page entry or a promotion: image url, link and title.
 */
public class BannerItem extends BaseRspDo {

	private String img;
	private String link;
	private String title;

	public String getImg() {
		return img;
	}

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
