/*
 * Confirm handler of the phone dialog: re-reads the phone field and rejects text with Chinese
 * characters, or an empty value, with a toast. It then shows the progress dialog and requests an
 * SMS code for the number.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.util.CommonUtil;

import java.util.regex.Pattern;

/**
 * 确认手机号后请求发送验证码。
 */
class RegPhoneCheckClickListener implements View.OnClickListener {
	RegPhoneCheckClickListener(RegSendCodeClickListener listener) {
		this.owner = listener;
	}

	final RegSendCodeClickListener owner;

	@Override
	public void onClick(View v) {
		String regex = ".*[\u4e00-\u9fa5]+.*";
		// Cleared first, so a rejected attempt leaves phone empty instead of holding the
		// previously typed number.
		owner.activity.phone = "";
		if (Pattern.matches(regex, owner.activity.phoneInput.getText().toString())) {
			CommonUtil.showToast(owner.activity.activity, "请输入正确的登录名");// 注释：Toast提示
			return;
		} else {
			owner.activity.phone = owner.activity.phoneInput.getText().toString();
		}

		if ("".equals(owner.activity.phone)) {
			CommonUtil.showToast(owner.activity.activity, "电话号码不能为空");// 注释：Toast提示
			return;
		}
		owner.activity.showProgressDialog();
		ApiService.getInstance().requestSmsCode(owner.activity.phone, "login", new RegPhoneCheckCallback(this, LoginResultDataRsp.class));
	}

}
