/*
 * Handles the login request's response for CheBusinessLoginActivity. A failure dismisses the
 * loading indicator and shows the server message in a dialog. A parsed success stores the session
 * in AppPreferences, posts a LabeledFlag event, then dismisses loading and opens the main screen.
 */
package com.teltalia.business.ui.login;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ui.widget.TimedDialog;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class BusinessLoginCallback extends ResponseCallback {
	BusinessLoginCallback(CheBusinessLoginActivity activity, Object responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	final CheBusinessLoginActivity activity;

	@Override
	public void onFailure(int code, String message) {
		// 网络问题、系统异常了。
		LogUtil.error("onError");
		// The loading indicator is dismissed before the dialog appears, and the dialog closes
		// itself after 2000 ms.
		activity.dismissLoading();
		TimedDialog dialog = new TimedDialog(activity.getHostActivity());
		dialog.build().setIconType(1).dismissAfter(2000).setTitle(message).show();
	}

	@Override
	public void onStringResponse(String content) {
		LogUtil.error("onAuthError");
	}

	@Override
	public void onParsed(JSONObject response, Object result) {
		LogUtil.error("onSuccess");
		LoginResultDataRsp rsp = (LoginResultDataRsp) result;
		// The login id and the uid are both set from getLoginid(). All preferences are written
		// before the event is posted and before goToMain runs.
		AppPreferences.setLoginStatus(true);
		AppPreferences.setLoginId(rsp.getLoginid());
		AppPreferences.setUid(rsp.getLoginid());
		AppPreferences.setShopName(rsp.getShopsName());
		LabeledFlag flag = new LabeledFlag(rsp.getLoginid(), true);
		EventBusHelper.getInstance().post(flag);
		activity.dismissLoading();
		activity.goToMain();
	}
}
