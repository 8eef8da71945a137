package com.teltalia.business.ui.carillegal;

import android.view.View;
import android.widget.AdapterView;

import com.teltalia.business.db.Weizhang;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

class WeiZhangProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final WeiZhangActivity activity;

    WeiZhangProvinceItemClickListener(WeiZhangActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LogUtil.debug("WeiZhangActivity", " provinceItemClickListener position="
                + position);
        ToastUtil.showToast(parent.getContext(),
                activity.gridAdapter.getCity(position));

        activity.provinceView.setText(activity.gridAdapter.getCity(position));
        Weizhang weizhang = WeiZhangActivity.findByProvince(
                activity.weizhangList, activity.gridAdapter.getCity(position));
        // With no matching record the city fields keep their old values; the popup still closes
        // below.
        if (weizhang != null) {
            activity.cityView.setText(weizhang.getCity_name());
            activity.cityIdView.setText(weizhang.getCity_id());
            activity.setCityHints(weizhang);
        }
        activity.popupWindow.dismiss();
    }
}
