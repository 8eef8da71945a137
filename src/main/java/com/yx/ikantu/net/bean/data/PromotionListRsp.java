/*
 * One page of promotions, reusing BannerItem as the element type, with paging ints currentpage,
 * total, totalpage and type. Unset ints read 0, items is null until set, and the getter returns
 * the same list that was stored.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.BannerItem;

import java.util.List;

public class PromotionListRsp extends BaseRspDo {

	private int currentpage;
	private List<BannerItem> items;
	private int total;
	private int totalpage;
	private int type;

	public int getCurrentpage() {
		return currentpage;
	}

	public List<BannerItem> getItems() {
		return items;
	}

	public int getTotal() {
		return total;
	}

	public int getTotalpage() {
		return totalpage;
	}

	public int getType() {
		return type;
	}

	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}

	public void setItems(List<BannerItem> items) {
		this.items = items;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setTotalpage(int totalpage) {
		this.totalpage = totalpage;
	}

	public void setType(int type) {
		this.type = type;
	}

}
