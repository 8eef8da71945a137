/*
 * First check of the phone number typed on CheForgetActivity. If the number looks valid, the user
 * is asked to confirm it in a dialog. The confirm button runs LoginNameCheckListener, which sends
 * the SMS code request; the cancel button runs CancelClickListener.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.util.CommonUtil;

class PhoneNumberClickListener implements View.OnClickListener {
    final CheForgetActivity activity;

    PhoneNumberClickListener(CheForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 确认·检查登陆名字是不是电话号码
        activity.loginId = activity.mobileEdit.getText()
                .toString();

        if ("".equals(activity.loginId)) {
            CommonUtil
                    .showToast(activity.activity, "电话号码不能为空");
        } else {
            // The number must be exactly 11 characters and start with 1: 13812345678 passes, while
            // 1381234567 (10 characters) and 23812345678 fail. No other character is checked to be
            // a digit.
            if (activity.loginId.length() != 11
                    || activity.loginId.charAt(0) != '1') {
                CommonUtil.showToast(activity.activity,
                        "电话号码格式错误，请检查");
            } else {
                String alertMessage = "将发送验证码短信到这个号码：" + activity.loginId;
                new AlertDialogBuilder(v.getContext())
                        .build()
                        .setTitle("确认手机号码 ")
                        .setContent(alertMessage)
                        .setConfirmButton("好",
                                new LoginNameCheckListener(this))
                        .setCancelButton("取消", new CancelClickListener(this))
                        .show();
            }
        }
    }
}
