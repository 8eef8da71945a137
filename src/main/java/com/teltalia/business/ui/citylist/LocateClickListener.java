/*
 * Handles taps on the located-city row of CityListFragment. Once LocationService has a location,
 * the name shown in cityText is checked against the adapter; a match stores its code and name as
 * the selected city and finishes the activity, otherwise a toast reports an unsupported city.
 */
package com.teltalia.business.ui.citylist;

import android.view.View;

import com.teltalia.business.session.AppPreferences;
import com.yx.util.ToastUtil;

class LocateClickListener implements View.OnClickListener {

    final CityListFragment fragment;

    LocateClickListener(CityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Taps before any location has arrived do nothing at all.
        if (fragment.locationService.hasLocation()) {
            String city = fragment.cityText.getText().toString();
            if (fragment.cityAdapter != null && fragment.cityAdapter.containsCity(city)) {
                ToastUtil.showToast(fragment.getActivity(), city + "已选择");
                // containsCity just matched the name, so this lookup finds the same entry's code.
                String code = fragment.cityAdapter.findCityCode(city);
                AppPreferences.setSelectedCityId(code);
                AppPreferences.setSelectedCityName(city);
                fragment.getActivity().finish();
            } else {
                ToastUtil.showToast(fragment.getActivity(), "不支持的城市");
            }
        }
    }
}
