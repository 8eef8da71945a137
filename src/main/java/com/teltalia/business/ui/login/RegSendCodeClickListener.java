/*
 * Next-button handler of CheRegActivity: checks the number, then asks the user to confirm it in a
 * dialog whose buttons lead to RegPhoneCheckClickListener or RegCancelClickListener.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.util.CommonUtil;

/**
 * 获取验证码
 *
 */
class RegSendCodeClickListener implements View.OnClickListener {
	RegSendCodeClickListener(CheRegActivity activity) {
		this.activity = activity;
	}

	final CheRegActivity activity;

	@Override
	public void onClick(View v) {
		activity.phone = activity.phoneInput.getText().toString();
		if ("".equals(activity.phone)) {
			CommonUtil.showToast(activity.activity, "电话号码不能为空");// 注释：Toast提示
			return;
		} else if (activity.phone.length() != 11 || activity.phone.charAt(0) != '1') {
			CommonUtil.showToast(activity.activity, "电话号码格式错误，请检查");// 注释：Toast提示
			return;
		}
		String content = "将发送验证码短信到这个号码：" + activity.phone;
		new AlertDialogBuilder(v.getContext()).build().setTitle("确认手机号码 ").setContent(content)
				.setConfirmButton("好", new RegPhoneCheckClickListener(this)).setCancelButton("取消", new RegCancelClickListener(this))
				.show();
	}
}
