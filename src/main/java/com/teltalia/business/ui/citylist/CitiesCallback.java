/*
 * Handles the network reply to CityListFragment's city request. On a parsed reply it replaces the
 * cached city table with the new list and shows the same list in the fragment. Failures and
 * plain-string replies only produce a toast and a log line.
 */
package com.teltalia.business.ui.citylist;

import com.teltalia.business.db.Citys;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.CitiesDataRsp;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

import org.json.JSONObject;

import java.util.List;

class CitiesCallback extends ResponseCallback {

    final CityListFragment fragment;

    CitiesCallback(CityListFragment fragment, Object result) {
        // The fragment passes CitiesDataRsp.class here, and onParsed casts obj to that type.
        super(result);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ToastUtil.showToast(fragment.getActivity(), "onError =" + errorMessage + "   errorcode ="
                + errorCode);
        LogUtil.error("CityListFragment", "onError");
    }

    @Override
    public void onStringResponse(String errorMessage) {
        ToastUtil.showToast(fragment.getActivity(), "onAuthError =" + errorMessage);
        LogUtil.error("CityListFragment", "onAuthError = " + errorMessage);
    }

    @Override
    public void onParsed(JSONObject json, Object obj) {
        CitiesDataRsp rsp = (CitiesDataRsp) obj;
        if (rsp != null) {
            LogUtil.debug("CityListFragment", "size:" + rsp.getCities());
            // Clearing before inserting leaves the table holding only the latest server list, with
            // no duplicates from earlier fetches.
            CityStore.clearCities();
            CityStore.insertCities(rsp.getCities());
            // insertCities converts the list internally, so the items are converted again here to
            // get the entities handed to the list view.
            List<Citys> cities = CityStore.toCityEntities(rsp.getCities());
            fragment.showCities(cities);
        } else {
            LogUtil.error("CityListFragment", "onSuccess obj==null");
        }
    }
}
