package com.teltalia.business.ui.mycar;

import android.view.View;
import android.widget.Toast;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;

//保存爱车OnClick监听器
class SaveCarClickListener implements View.OnClickListener {

    final MyCarActivity activity;

    SaveCarClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String plateNumber = activity.plateNumberEdit.getText().toString();
        String engine = activity.engineEdit.getText().toString();
        String carname = activity.carnameEdit.getText().toString();
        String frameNumber = activity.frameNumberEdit.getText().toString();
        // pai is the plate prefix followed by plateNumber, e.g. prefix "A" and plateNumber "123" give
        // "A123". The frame number goes to the server as chejia.
        String pai = activity.platePrefixView.getText().toString() + plateNumber;
        // plateNumber, engine and carname must be non-empty, but frameNumber may be empty. The
        // dialog is shown before the request, and AddCarCallback dismisses it.
        if (!"".equals(plateNumber) && !"".equals(engine) && !"".equals(carname)) {
            activity.showProgress();
            ApiService.getInstance().addCar(pai, engine, frameNumber, carname, new AddCarCallback(this, BaseResultDataRsp.class));
        } else {
            Toast.makeText(activity.getBaseContext(), "请完善您的车辆信息",
                    Toast.LENGTH_LONG).show();
        }
    }
}
