/*
 * Bean for one city entry, grouped in lists under WeizhangProvince. It holds strings for abbr, id
 * and name and two int fields, chejia and fadongji, which default to 0, so an unset value looks
 * the same as a real 0.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

public class WeizhangCity extends BaseRspDo {

	private String abbr;
	private int chejia;
	private int fadongji;
	private String id;
	private String name;

	public String getAbbr() {
		return abbr;
	}

	public int getChejia() {
		return chejia;
	}

	public int getFadongji() {
		return fadongji;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public void setChejia(int chejia) {
		this.chejia = chejia;
	}

	public void setFadongji(int fadongji) {
		this.fadongji = fadongji;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
