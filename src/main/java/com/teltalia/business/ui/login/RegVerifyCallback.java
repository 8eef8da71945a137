/*
 * Handles the registration response for CheRegActivity2 through its RegVerifyClickListener. Every
 * outcome dismisses the progress dialog, and a string response adds a toast. On a parsed response
 * it stops the countdown, marks the user logged in and posts a LabeledFlag with the returned login
 * id. It then shows a success dialog and schedules the screen to close.
 */
package com.teltalia.business.ui.login;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ui.widget.TimedDialog;
import com.yx.util.CommonUtil;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class RegVerifyCallback extends ResponseCallback {
	RegVerifyCallback(RegVerifyClickListener listener, Object responseClass) {
		super(responseClass);
		this.owner = listener;
	}

	final RegVerifyClickListener owner;

	@Override
	public void onFailure(int code, String message) {
		// 网络问题、系统异常了。
		LogUtil.error(owner.activity.tag, "onError");
		owner.activity.progressDialog.dismiss();
	}

	@Override
	public void onStringResponse(String content) {
		LogUtil.error(owner.activity.tag, "onAuthError");
		owner.activity.progressDialog.dismiss();
		CommonUtil.showToast(owner.activity.activity, "注册失败Auth");// 注释：Toast提示
	}

	@Override
	public void onParsed(JSONObject response, Object result) {
		LogUtil.debug(owner.activity.tag, "onSuccess");
		owner.activity.progressDialog.dismiss();
		owner.activity.countDownTimer.cancel();
		LoginResultDataRsp rsp = (LoginResultDataRsp) result;
		AppPreferences.setLoginStatus(true);
		LabeledFlag flag = new LabeledFlag(rsp.getLoginid(), true);
		EventBusHelper.getInstance().post(flag);
		TimedDialog dialog = new TimedDialog(owner.activity.activity);
		dialog.build().setIconType(0).dismissAfter(1500).setTitle("注册成功").show();
		// 1500 ms matches the success dialog's dismissAfter, so RegFinishRunnable opens
		// CheLoginActivity as the dialog closes.
		CheRegActivity2.postFinish(owner.activity, 1500);
		// 结束掉当前activity

	}
}
