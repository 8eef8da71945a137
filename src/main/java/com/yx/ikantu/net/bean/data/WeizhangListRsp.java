/*
 * Holds one page of WeizhangItem entries with paging numbers, on top of the fields inherited from
 * BaseRspDo; each field is read and written only through its own getter and setter.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.WeizhangItem;

import java.util.List;

public class WeizhangListRsp extends BaseRspDo {
	/**
	 * No check ties currentpage, total or totalpage to items or to each other; each setter stores
	 * whatever value it is given.
	 */
	private int currentpage;
	private List<WeizhangItem> items;
	private int total;
	private int totalpage;
	private int type;
	public int getCurrentpage() {
		return currentpage;
	}
	public List<WeizhangItem> getItems() {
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
	public void setItems(List<WeizhangItem> items) {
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
