/*
 * Plain bean for one car record, made only of strings and extending BaseRspDo. Its getters and
 * setters read and write the fields with no checks, so any field is null until set.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

public class CarItem extends BaseRspDo{
	
	private String carname;
	private String chejia;
	private String fadongji;
	/**
	 * id is a string here, so callers compare it as text, not as a number.
	 */
	private String id;
	private String pai;
	
	public String getCarname() {
		return carname;
	}
	public String getChejia() {
		return chejia;
	}
	public String getFadongji() {
		return fadongji;
	}
	public String getId() {
		return id;
	}
	public String getPai() {
		return pai;
	}
	public void setCarname(String carname) {
		this.carname = carname;
	}
	public void setChejia(String chejia) {
		this.chejia = chejia;
	}
	public void setFadongji(String fadongji) {
		this.fadongji = fadongji;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPai(String pai) {
		this.pai = pai;
	}

}
