/*
 * Handles the user-active response requested by HomePageManager.fetchUserActiveData. A parsed body
 * updates the update info, the uid, the selected city and the login details in AppPreferences;
 * then home data is loaded and refreshed. Failures and raw string responses are only logged, so in
 * those cases this callback does not start the home-data load.
 */
package com.teltalia.business.ui.main;

import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.base.CityItem;
import com.yx.ikantu.net.bean.base.UserInfo;
import com.yx.ikantu.net.bean.data.UserActiveDataRsp;
import com.yx.update.UpdateManager;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class UserActiveCallback extends ResponseCallback {
    UserActiveCallback(Object reference) {
        super(reference);
    }

    @Override
    public void onFailure(int statusCode, String errMsg) {
        LogUtil.error("error:" + errMsg);
    }

    @Override
    public void onStringResponse(String s) {
        LogUtil.error("error:" + s);
    }

    @Override
    public void onParsed(JSONObject response, Object obj) {
        UserActiveDataRsp rsp = (UserActiveDataRsp) obj;
        if (rsp != null) {
            UpdateManager.getInstance().setUpdate(rsp.getUpdate());
            AppPreferences.setUid(rsp.getUid());

            CityItem city = rsp.getDefaultcity();
            // only when the selected city is not set, set the default city
            if (AppPreferences.getSelectedCityId() == null && city != null) {
                AppPreferences.setSelectedCityId(city.getId());
                AppPreferences.setSelectedCityName(city.getName());
            }

            UserInfo userInfo = rsp.getLogin();
            if (userInfo != null) {
                AppPreferences.setUserinfoLoginImage(userInfo.getImage());
                AppPreferences.setUserinfoLoginName(userInfo.getName());
                AppPreferences.setUserinfoLoginId(userInfo.getLoginid());
            }
        }

        // Runs even when the parsed body is null. loadHomeData goes first so defaults are in place
        // before fetchHomeDataFromServer may replace them.
        HomePageManager.getInstance().loadHomeData();
        HomePageManager.getInstance().fetchHomeDataFromServer();
        LogUtil.debug("rsp:" + response);
    }
}
