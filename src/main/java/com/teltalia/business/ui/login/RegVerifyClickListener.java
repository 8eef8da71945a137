/*
 * Submit handler of CheRegActivity2: validates the code and password and shows the registration
 * progress dialog. It then sends the number, the code and the MD5-hashed password to
 * registerAccount with RegVerifyCallback.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.util.CommonUtil;
import com.yx.util.Md5Utils;

import java.util.regex.Pattern;

/**
 * 提交验证码
 */
class RegVerifyClickListener implements View.OnClickListener {
	RegVerifyClickListener(CheRegActivity2 activity) {
		this.activity = activity;
	}

	final CheRegActivity2 activity;

	@Override
	public void onClick(View v) {
		String regex = ".*[\u4e00-\u9fa5]+.*";// 判断验证码是否有汉字
		// verifyCode is cleared first, so a rejected attempt does not leave the previous code set.
		activity.verifyCode = "";
		if (Pattern.matches(regex, activity.codeInput.getText().toString())) {
			CommonUtil.showToast(activity.activity, "请输入正确的验证码");// 注释：Toast提示
			return;
		} else {
			activity.verifyCode = activity.codeInput.getText().toString();
		}
		String passwd = activity.passwordInput.getText().toString();
		String md5Passwd = Md5Utils.md5(passwd);
		if ("".equals(passwd)) {
			CommonUtil.showToast(activity.activity, "密码不能为空");// 注释：Toast提示
			return;
		}
		// The checks run in this order: Chinese characters in the code, empty password, empty
		// code. The first one that fails shows its toast and stops the submission.
		if ("".equals(activity.verifyCode)) {
			CommonUtil.showToast(activity.activity, "验证码不能为空");// 注释：Toast提示
			return;
		}
		activity.showRegisterProgress();
		ApiService.getInstance().registerAccount(activity.mobile, activity.verifyCode, md5Passwd,
				new RegVerifyCallback(this, LoginResultDataRsp.class));
	}
}
