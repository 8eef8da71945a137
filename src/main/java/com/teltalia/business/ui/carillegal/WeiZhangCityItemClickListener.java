package com.teltalia.business.ui.carillegal;

import android.view.View;
import android.widget.AdapterView;

import com.teltalia.business.db.Weizhang;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

class WeiZhangCityItemClickListener implements AdapterView.OnItemClickListener {
    final WeiZhangActivity activity;

    WeiZhangCityItemClickListener(WeiZhangActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LogUtil.debug("WeiZhangActivity", " cityItemClickListener position="
                + position);
        ToastUtil.showToast(parent.getContext(),
                activity.gridAdapter.getCity(position));

        activity.cityView.setText(activity.gridAdapter.getCity(position));
        Weizhang weizhang = WeiZhangActivity.findByCity(activity.weizhangList,
                activity.gridAdapter.getCity(position));
        // When no record matches, only the city name changes; the hints and city id keep their
        // previous values.
        if (weizhang != null) {
            activity.setCityHints(weizhang);
            activity.cityIdView.setText(weizhang.getCity_id());
        }
        // The popup is dismissed whether or not a match was found.
        activity.popupWindow.dismiss();
    }

}
