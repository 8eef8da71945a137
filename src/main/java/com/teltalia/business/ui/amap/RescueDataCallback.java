/*
 * Response handler for a rescue data request that writes the result into RescueActivity.titleView.
 * onFailure and onStringResponse both show request_failed. onParsed casts the parsed object to
 * RescueDataRsp and, when it is present, shows the user and order id.
 */
package com.teltalia.business.ui.amap;

import com.teltalia.business.R;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.RescueDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class RescueDataCallback extends ResponseCallback {
    final RescueActivity activity; 
    
    RescueDataCallback(RescueActivity activity, Object requester) {
        super(requester);
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtil.error("RescueActivity", "onError");
        activity.titleView.setText(activity.getString(R.string.request_failed));
        
    }

    @Override
    public void onStringResponse(String responseString) {
        // A raw string response counts as a failure, and it is logged under the label onAuthError.
        LogUtil.error("RescueActivity", "onAuthError");
        activity.titleView.setText(activity.getString(R.string.request_failed));
    }

    @Override
    public void onParsed(JSONObject object, Object obj) {
        // A null obj passes the cast, while an object of any other type throws ClassCastException.
        RescueDataRsp rescueRsp = (RescueDataRsp)obj;
        if (null !=rescueRsp ) {            
            LogUtil.debug( "getOrderid:" + rescueRsp.getOrderid());
            LogUtil.debug( "getUser:" + rescueRsp.getUser());
            LogUtil.debug( "getAddress:" + rescueRsp.getAddress());
            // Three lines of text: request_data_success followed by the user, service_number
            // followed by the order id, then service_state.
            activity.titleView.setText(activity.getString(R.string.request_data_success)+rescueRsp.getUser() 
            		+ "\n" + activity.getString(R.string.service_number) + rescueRsp.getOrderid() + "\n"
            		+ activity.getString(R.string.service_state));
        } else {
            // A null response only logs, so titleView keeps its previous text.
            LogUtil.error("RescueActivity", "onSuccess obj==null");
        }

    }
}
