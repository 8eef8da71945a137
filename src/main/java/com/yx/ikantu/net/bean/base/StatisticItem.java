package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for one row of the statistics: a day or a month, its amount and order count, all strings.
 */
public class StatisticItem extends BaseRspDo {

	private String date;
	private String amount;
	private String count;
	private String text;

	public String getDate() {
		return date;
	}

	public String getAmount() {
		return amount;
	}

	public String getCount() {
		return count;
	}

	public String getText() {
		return text;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setText(String text) {
		this.text = text;
	}

}
