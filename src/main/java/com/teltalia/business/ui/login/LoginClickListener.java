/*
 * Checks CheLoginActivity's login form. When both fields pass, it hands the id and the MD5 hash of
 * the password to activity.login. The chosen id is written into activity.loginId, which
 * LoginCallback later saves.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.util.CommonUtil;
import com.yx.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

class LoginClickListener implements View.OnClickListener {
    final CheLoginActivity activity;

    LoginClickListener(CheLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        {
            // loginId is cleared first, so a rejected attempt leaves no stale id from an earlier
            // try.
            activity.loginId = "";
            // A single character in the CJK ideograph range U+4E00 to U+9FA5, anywhere in the id,
            // rejects it: "abc中" fails, while "13800000000" passes.
            boolean matches = Pattern.matches(
                    ".*[\u4e00-\u9fa5]+.*",
                    activity.loginIdEdit.getText().toString());
            if (matches) {
                CommonUtil.showToast(activity.activity,
                        "请输入正确的登录名");
            } else {
                // Both branches yield the same text, so loginId ends up equal to the edit field's
                // content either way.
                if (!activity.savedLoginId
                        .equals(activity.loginIdEdit.getText()
                                .toString())) {
                    activity.loginId = activity.loginIdEdit.getText()
                            .toString();
                } else {
                    activity.loginId = activity.savedLoginId;
                }
                String loginPwd = activity.passwordEdit.getText()
                        .toString();

                // An id or password that is empty after the ideograph check gets a toast, and no
                // request is made.
                if ("".equals(activity.loginId) || "".equals(loginPwd)) {
                    CommonUtil.showToast(activity.activity,
                            "登录名或登录密码不能为空");
                } else {
                    // hash password
                    loginPwd = Md5Utils.md5(loginPwd);
                    // map to store key value
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("phone", activity.loginId);
                    map.put("Password", loginPwd);

                    activity.login(activity.loginId, loginPwd);

                }
            }
        }
    }
}
