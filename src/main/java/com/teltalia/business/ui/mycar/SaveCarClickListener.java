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
        String chejia = activity.chejiaEdit.getText().toString();
        String engine = activity.engineEdit.getText().toString();
        String carname = activity.cheshenEdit.getText().toString();
        String fadongji = activity.fadongjiEdit.getText().toString();
        // pai is the plate text followed by chejia, e.g. plate "A" and chejia "123" give "A123".
        // In layout mycar chejiaEdit is the plate number and fadongjiEdit the frame number (chejia).
        String pai = activity.plateView.getText().toString() + chejia;
        // chejia, engine and carname must be non-empty, but fadongji may be empty. The dialog is
        // shown before the request, and AddCarCallback dismisses it.
        if (!"".equals(chejia) && !"".equals(engine) && !"".equals(carname)) {
            activity.showProgress();
            ApiService.getInstance().addCar(pai, engine, fadongji, carname, new AddCarCallback(this, BaseResultDataRsp.class));
        } else {
            Toast.makeText(activity.getBaseContext(), "请完善您的车辆信息",
                    Toast.LENGTH_LONG).show();
        }
    }
}
