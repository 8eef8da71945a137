/*
 * Handles the response to the user-active request made at splash. Failures and string responses
 * are only logged, and a parsed response passes its update data to the UpdateManager singleton.
 */
package com.yx.welcome;

import com.yx.util.LogUtil;
import com.yx.ikantu.net.bean.data.UserActiveDataRsp;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.update.UpdateManager;

import org.json.JSONObject;

/**
 * 更新回调
 * 
 * 
 */
class UserActiveCallback extends ResponseCallback {

	final YxWelcomeSplashActivity activity;

	UserActiveCallback(YxWelcomeSplashActivity activity, Object responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String error) {
		LogUtil.error("error:" + error);
	}

	@Override
	public void onStringResponse(String response) {

		LogUtil.error("error:" + response);
	}

	@Override
	public void onParsed(JSONObject succeedRsp, Object data) {
		// The cast relies on the response class given to the constructor being UserActiveDataRsp;
		// a null result skips the update step.
		UserActiveDataRsp activeData = (UserActiveDataRsp) data;
		
		if(activeData != null){
			UpdateManager.getInstance().setUpdate(activeData.getUpdate());
		}
		
		LogUtil.debug("rsp:" + succeedRsp);
	}

}
