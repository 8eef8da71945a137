/*
 * Bean for three lists, banners, funext and funs, that share the BannerItem element type. Each
 * list is null until set, and each getter returns the stored reference rather than a copy.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.BannerItem;

import java.util.List;

public class HomeDataRsp extends BaseRspDo{

	private List<BannerItem> banners;
	private List<BannerItem> funext;
	private List<BannerItem> funs;
	public List<BannerItem> getBanners() {
		return banners;
	}
	public List<BannerItem> getFunext() {
		return funext;
	}
	public List<BannerItem> getFuns() {
		return funs;
	}
	public void setBanners(List<BannerItem> banners) {
		this.banners = banners;
	}
	public void setFunext(List<BannerItem> funext) {
		this.funext = funext;
	}
	public void setFuns(List<BannerItem> funs) {
		this.funs = funs;
	}
	
}
