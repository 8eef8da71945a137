/*
 * Checks the code and the new password typed on CheForgetActivity2. If both are usable, it shows
 * the loading dialog and calls recoverPassword with the code, the screen's mobile value and the
 * MD5 hash of the password. ResetPasswordCallback handles the response.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.CommonUtil;
import com.yx.util.Md5Utils;

import java.util.regex.Pattern;

class ResetPasswordClickListener implements View.OnClickListener {
    final CheForgetActivity2 owner;

    ResetPasswordClickListener(CheForgetActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // verifyCode is cleared first, so a code rejected by the ideograph check does not stay on
        // the screen object.
        owner.verifyCode = "";
        boolean matches = Pattern
                .matches(
                        ".*[\u4e00-\u9fa5]+.*",
                        owner.codeInput
                                .getText().toString());
        if (matches) {
            CommonUtil.showToast(owner.activity,
                    "请输入正确的验证码");

        } else {

            owner.verifyCode = owner.codeInput
                    .getText().toString();
            String loginPwd = owner.newPasswordInput
                    .getText().toString();
            // The hash is computed before the empty checks, and only the hash is passed to
            // recoverPassword, never the plain text.
            String loginPwdmd5 = Md5Utils.md5(loginPwd);
            // The password is checked before the code, so if both are empty only the password
            // toast appears.
            if ("".equals(loginPwd)) {
                CommonUtil.showToast(owner.activity,
                        "密码不能为空");

            } else if ("".equals(owner.verifyCode)) {
                CommonUtil.showToast(owner.activity,
                        "验证码不能为空");

            } else {
                owner.showLoadingDialog();

                ApiService.getInstance().recoverPassword(owner.verifyCode, owner.mobile, loginPwdmd5,
                        new ResetPasswordCallback(this, BaseResultDataRsp.class));
            }
        }

    }

}
