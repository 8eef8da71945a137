/*
 * One page of MyOrderItem entries with currentpage, total and totalpage as ints and a string
 * amount. Unlike the other paged beans it has no type field. amount must be parsed before any sum,
 * and items stays null until set.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.MyOrderItem;

import java.util.List;

public class MyOrderListRsp extends BaseRspDo {

	private String amount;
	private int currentpage;
	private List<MyOrderItem> items;
	private int total;
	private int totalpage;

	public String getAmount() {
		return amount;
	}

	public int getCurrentpage() {
		return currentpage;
	}

	public List<MyOrderItem> getItems() {
		return items;
	}

	public int getTotal() {
		return total;
	}

	public int getTotalpage() {
		return totalpage;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}

	public void setItems(List<MyOrderItem> items) {
		this.items = items;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setTotalpage(int totalpage) {
		this.totalpage = totalpage;
	}

}
