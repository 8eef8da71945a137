package com.teltalia.business.ui.carillegal;

import android.view.View;
import android.widget.AdapterView;

import com.teltalia.business.db.MyCar;
import com.yx.util.LogUtil;

class WeiZhangMyCarItemClickListener implements AdapterView.OnItemClickListener {
    final WeiZhangActivity activity;

    WeiZhangMyCarItemClickListener(WeiZhangActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LogUtil.debug("WeiZhangActivity", " myCarPickerItemClickListener position="
                + position);

        // The position indexes activity.carList directly, so that list must keep the same order as
        // the picker's rows.
        MyCar car = activity.carList.get(position);
        if (car != null) {
            activity.engineEditText.setText(car.getFadongji());
            activity.chejiaEditText.setText(car.getChejia());
            String pai = car.getPai();
            // Plates of two characters or fewer leave both plate fields untouched. For example,
            // "A12345" puts "A" in the prefix view and "12345" in the plate field.
            if (pai != null && pai.length() > 2) {
                String province = pai.substring(0, 1);
                String pai_t = pai.substring(1, pai.length());
                if (province != null && pai_t != null) {
                    activity.plateEditText.setText(pai_t);
                    activity.platePrefixView.setText(province);
                }

            }
            String city_id = WeiZhangActivity.findCityId(activity.weizhangList,
                    activity.cityView.getText().toString());
            if (city_id != null) {
                activity.cityIdView.setText(city_id);
            }
        }
        activity.popupWindow.dismiss();
    }
}
