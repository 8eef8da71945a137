/*
 * Handles the server reply to the add-car request that SaveCarClickListener sends, reaching that
 * listener's activity to dismiss its progress dialog. A failure dismisses the dialog and shows the
 * error code in a toast, and a string reply dismisses it and only logs. A parsed reply starts a
 * car-list reload and posts AddCarFinishRunnable, which closes the screen 500 ms later.
 */
package com.teltalia.business.ui.mycar;

import android.widget.Toast;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class AddCarCallback extends ResponseCallback {
    final SaveCarClickListener parent;

    AddCarCallback(SaveCarClickListener parent, Object respClazz) {
        super(respClazz);
        this.parent = parent;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtil.error("onError");
        parent.activity.progressDialog.dismiss();
        Toast.makeText(parent.activity.getBaseContext(), "添加车辆失败 ，错误 ：" + errorCode,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStringResponse(String string) {
        parent.activity.progressDialog.dismiss();
        LogUtil.error("onAuthError");
    }

    @Override
    public void onParsed(JSONObject parsedJSON, Object object) {
        LogUtil.error("onSuccess");
        BaseResultDataRsp carDataRsp = (BaseResultDataRsp) object;
        MyCarActivity.loadCarsFromServer();
        // The progress dialog stays up until the posted runnable dismisses it.
        parent.activity.handler.postDelayed(new AddCarFinishRunnable(this), 500L);
    }
}
