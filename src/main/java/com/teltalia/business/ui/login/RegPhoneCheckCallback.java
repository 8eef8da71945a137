/*
 * Handles the SMS code request sent from the first registration screen, reaching CheRegActivity
 * through owner.owner.activity. Every outcome dismisses the progress dialog shown before the
 * request. A string response also shows a toast, and a parsed response opens CheRegActivity2 with
 * the number as the regmobile extra.
 */
package com.teltalia.business.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.util.CommonUtil;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class RegPhoneCheckCallback extends ResponseCallback {
	RegPhoneCheckCallback(RegPhoneCheckClickListener listener, Object responseClass) {
		super(responseClass);
		this.owner = listener;
	}

	final RegPhoneCheckClickListener owner;

	@Override
	public void onFailure(int code, String message) {
		// 网络问题、系统异常了。
		LogUtil.error("onError");
		owner.owner.activity.progressDialog.dismiss();

	}

	@Override
	public void onStringResponse(String content) {
		LogUtil.error("onAuthError");
		owner.owner.activity.progressDialog.dismiss();
		CommonUtil.showToast(owner.owner.activity.activity, "注册 onAuthError");// 注释：Toast提示
	}

	@Override
	public void onParsed(JSONObject response, Object result) {
		owner.owner.activity.progressDialog.dismiss();
		Intent intent = new Intent(owner.owner.activity.getHostActivity(), CheRegActivity2.class);
		Bundle bundle = new Bundle();
		// CheRegActivity2.onCreate reads this key to show and submit the number.
		bundle.putString("regmobile", owner.owner.activity.phone);
		intent.putExtras(bundle);
		owner.owner.activity.startActivity(intent);

	}
}
