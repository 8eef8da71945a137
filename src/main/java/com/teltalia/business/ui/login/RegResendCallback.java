/*
 * Handles the response to a resent SMS code request from CheRegActivity2. Failures and string
 * responses show a toast. onParsed has an empty body, and none of the handlers touches the
 * countdown or a progress dialog.
 */
package com.teltalia.business.ui.login;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.util.CommonUtil;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class RegResendCallback extends ResponseCallback {
	RegResendCallback(CheRegActivity2 activity, Object responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	final CheRegActivity2 activity;

	@Override
	public void onFailure(int code, String message) {
		// 网络问题、系统异常了。
		LogUtil.error("onError");
		CommonUtil.showToast(activity.activity, "注册 get smscode  onError");// 注释：Toast提示
	}

	@Override
	public void onStringResponse(String content) {
		LogUtil.error("onAuthError");
		CommonUtil.showToast(activity.activity, "注册 onAuthError");// 注释：Toast提示
	}

	@Override
	public void onParsed(JSONObject response, Object result) {
	}
}
