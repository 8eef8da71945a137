/*
 * Bean for a province id and name with its list of WeizhangCity entries. The setter stores the
 * list reference it is given and the getter returns that same reference, so changes through either
 * are shared. cities is null until set.
 */
package com.yx.ikantu.net.bean.base;

import com.yx.ikantu.net.bean.BaseRspDo;

import java.util.List;

public class WeizhangProvince extends BaseRspDo {

	private List<WeizhangCity> cities;
	private String provinceid;
	private String provincename;

	public List<WeizhangCity> getCities() {
		return cities;
	}

	public String getProvinceid() {
		return provinceid;
	}

	public String getProvincename() {
		return provincename;
	}

	public void setCities(List<WeizhangCity> cities) {
		this.cities = cities;
	}

	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}

}
