package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.CityItem;

import java.util.List;

/**
 * Bean for the city list. cities is null until set.
 */
public class CitiesDataRsp extends BaseRspDo {

	private List<CityItem> cities;

	public List<CityItem> getCities() {
		return cities;
	}

	public void setCities(List<CityItem> cities) {
		this.cities = cities;
	}

}
