/*
 * Save-button listener for MyCarDetailActivity: it shows the progress dialog, then sends carId and
 * the four edited fields to updateCar, and UpdateCarCallback handles the reply. The dialog must
 * exist before the request because the callback dismisses it. Unlike the add screen, no field is
 * checked for emptiness here.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;

//保存爱车详细信息OnClick监听器
class SaveDetailClickListener implements View.OnClickListener {

    final MyCarDetailActivity detailActivity;

    SaveDetailClickListener(MyCarDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        detailActivity.showProgress();
        // The field order after carId is pai, fadongji, chejia, carname, and it must match the
        // parameter order of updateCar.
        ApiService.getInstance().updateCar(detailActivity.carId, detailActivity.paiEdit.getText().toString(),
                detailActivity.fadongjiEdit.getText().toString(), detailActivity.chejiaEdit.getText().toString(),
                detailActivity.carnameEdit.getText().toString(), new UpdateCarCallback(this, BaseResultDataRsp.class));
    }
}
