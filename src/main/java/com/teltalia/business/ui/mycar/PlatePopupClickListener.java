package com.teltalia.business.ui.mycar;

import android.view.View;

import com.teltalia.business.session.LicencePicker;

//车牌窗口OnClick监听器
class PlatePopupClickListener implements View.OnClickListener {

    final MyCarActivity activity;

    PlatePopupClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LicencePicker chePaiPopupWin = new LicencePicker(activity.getHostActivity(), v);
        // Anchors the popup just below platePrefixView. The y value is the view's top in the window plus
        // its height, e.g. top 300 and height 48 give 348.
        int[] location = new int[2];
        activity.platePrefixView.getLocationInWindow(location);     //获取在当前窗口内的绝对坐标
        location[1] = location[1] + activity.platePrefixView.getHeight();
        chePaiPopupWin.show(location, new PlateItemClickListener(this, chePaiPopupWin));

    }
}
