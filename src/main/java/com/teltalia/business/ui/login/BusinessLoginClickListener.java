/*
 * Validates the login form and starts the login request. With no network it only shows a toast.
 * Otherwise it rejects names containing Chinese characters and picks the login id. It then rejects
 * an empty id or password, and finally hands the id and the MD5 hash of the password to
 * activity.login.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.util.CommonUtil;
import com.yx.util.Md5Utils;
import com.yx.util.NetworkUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 提交登陆
 *
 */
class BusinessLoginClickListener implements View.OnClickListener {
	BusinessLoginClickListener(CheBusinessLoginActivity activity) {
		this.activity = activity;
	}

	final CheBusinessLoginActivity activity;

	@Override
	public void onClick(View v) {
		boolean connectedFlag = NetworkUtils.isNetworkAvailable(v.getContext());
		if (!connectedFlag) {
			CommonUtil.showToast(activity.getHostActivity(), "网络错误,请检查网络连接！");
		} else {
			// savedLoginId is reset first, so an early return leaves it empty rather than holding
			// the previous attempt's id.
			activity.savedLoginId = "";
			String regex = ".*[\u4e00-\u9fa5]+.*";// 先判断用户名是否有汉字
			if (Pattern.matches(regex, activity.loginNameEdit.getText().toString())) {
				CommonUtil.showToast(activity.getHostActivity(), "请输入正确的用户名");
				return;
			}
			/**
			 * 输入框内容与显示值相同时使用已保存的登录名
			 */
			if (activity.pendingStatus.equals(activity.loginNameEdit.getText().toString())) {
				activity.savedLoginId = activity.savedPassword;
			} else {
				activity.savedLoginId = activity.loginNameEdit.getText().toString();
			}
			String passWord = activity.passwordEdit.getText().toString();
			if ("".equals(activity.savedLoginId) || "".equals(passWord)) {
				CommonUtil.showToast(activity.getHostActivity(), "用户名或密码不能为空");
				return;
			}
			// Only the MD5 hash leaves this method; the plain password is not passed on.
			String md5Password = Md5Utils.md5(passWord);

			HashMap<String, Object> paramHashMap2 = new HashMap<String, Object>();
			paramHashMap2.put("user", activity.savedLoginId);// 用户名
			paramHashMap2.put("Password", md5Password);// 密码
			activity.login(activity.savedLoginId, md5Password);
		}
	}
}
