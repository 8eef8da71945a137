/*
 * Handles the reply to the updateCar request that SaveDetailClickListener sends, reaching the
 * detail screen through that listener's detailActivity field. A failure dismisses the dialog and
 * shows the error code in a toast, while a string reply dismisses it and only logs. On a parsed
 * reply, reloadCar starts a fresh car-list fetch before UpdateFinishRunnable is posted on the
 * activity's handler.
 */
package com.teltalia.business.ui.mycar;

import android.widget.Toast;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

/**
 * Handles the updateCar response. Every outcome dismisses the dialog; success first reloads the
 * car list and closes the screen after 500 ms.
 */
class UpdateCarCallback extends ResponseCallback {
    final SaveDetailClickListener parent;

    UpdateCarCallback(SaveDetailClickListener parent, Object respClazz) {
        super(respClazz);
        this.parent = parent;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtil.error("onError");
        parent.detailActivity.progressDialog.dismiss();
        Toast.makeText(parent.detailActivity.getBaseContext(), "修改车辆失败 ，错误 ：" + errorCode,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStringResponse(String string) {
        parent.detailActivity.progressDialog.dismiss();
        LogUtil.error("onAuthError");
    }

    @Override
    public void onParsed(JSONObject parsedJSON, Object object) {
        LogUtil.error("onSuccess");
        BaseResultDataRsp carDataRsp = (BaseResultDataRsp) object;
        parent.detailActivity.reloadCar();
        parent.detailActivity.handler.postDelayed(new UpdateFinishRunnable(this), 500L);
    }
}
