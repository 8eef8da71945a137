/*
 * Receives the car list fetched by MyCarActivity.loadCarsFromServer and records the outcome in the
 * static MyCarActivity.carsLoaded flag, which the getFirst methods check. A parsed reply first
 * replaces the local car table through MyCarMainActivity.saveCarsToDb and then sets the flag to
 * true. A failure or string reply sets it to false and stores nothing.
 */
package com.teltalia.business.ui.mycar;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.MyCarDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class LoadCarsCallback extends ResponseCallback {
    LoadCarsCallback(Object respClazz) {
        super(respClazz);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtil.error("onError");
        MyCarActivity.carsLoaded = false;

    }

    @Override
    public void onStringResponse(String string) {
        LogUtil.error("onAuthError");
        MyCarActivity.carsLoaded = false;

    }

    @Override
    public void onParsed(JSONObject parsedJSON, Object object) {
        LogUtil.error("onSuccess");
        MyCarDataRsp carDataRsp = (MyCarDataRsp) object;
        MyCarMainActivity.saveCarsToDb(carDataRsp);
        MyCarActivity.carsLoaded = true;

    }
}
