package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.CarItem;

import java.util.List;

/**
 * Bean for the car list. cars is null until set.
 */
public class MyCarDataRsp extends BaseRspDo {

	private List<CarItem> cars;

	public List<CarItem> getCars() {
		return cars;
	}

	public void setCars(List<CarItem> cars) {
		this.cars = cars;
	}

}
