/*
 * Bean for one record holding text fields act, area, code and date and three int fields fen,
 * handled and money. Its accessors only read and write fields, and the ints default to 0 when
 * unset. handled is an int rather than a boolean, so code reading it compares numbers instead of
 * testing a flag.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

public class WeizhangItem extends BaseRspDo {

	private String act;
	private String area;
	private String code;
	private String date;
	private int fen;
	private int handled;
	private int money;

	public String getAct() {
		return act;
	}

	public String getArea() {
		return area;
	}

	public String getCode() {
		return code;
	}

	public String getDate() {
		return date;
	}

	public int getFen() {
		return fen;
	}

	public int getHandled() {
		return handled;
	}

	public int getMoney() {
		return money;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFen(int fen) {
		this.fen = fen;
	}

	public void setHandled(int handled) {
		this.handled = handled;
	}

	public void setMoney(int money) {
		this.money = money;
	}

}
