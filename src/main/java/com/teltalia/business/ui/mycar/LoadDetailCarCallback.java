/*
 * Receives the car list that MyCarDetailActivity.reloadCar fetches after a successful update. A
 * parsed reply replaces every row of the local car table with the server's list through
 * MyCarMainActivity.saveCarsToDb. Failure and string replies are only logged, so the stored cars
 * stay as they were.
 */
package com.teltalia.business.ui.mycar;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.MyCarDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class LoadDetailCarCallback extends ResponseCallback {
    final MyCarDetailActivity detailActivity;

    LoadDetailCarCallback(MyCarDetailActivity detailActivity, Object respClazz) {
        super(respClazz);
        this.detailActivity = detailActivity;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtil.error("onError");

    }

    @Override
    public void onStringResponse(String string) {
        LogUtil.error("onAuthError");

    }

    @Override
    public void onParsed(JSONObject parsedJSON, Object object) {
        LogUtil.error("onSuccess");
        MyCarDataRsp carDataRsp = (MyCarDataRsp) object;
        MyCarMainActivity.saveCarsToDb(carDataRsp);


    }
}
