/*
 * Confirm-button handler for the phone-number dialog. It rechecks the number typed on
 * CheForgetActivity, shows that screen's code progress and requests an SMS code with the purpose
 * "login". ForgetStepOneCallback handles the response and reaches the screen back through this
 * listener's owner.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.util.CommonUtil;

import java.util.regex.Pattern;

class LoginNameCheckListener implements View.OnClickListener {
    final PhoneNumberClickListener owner;

    LoginNameCheckListener(PhoneNumberClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {


        {
            // Clearing loginId before the checks keeps a rejected number from staying in the
            // shared field.
            owner.activity.loginId = "";

            // The number is rejected if it contains any ideograph from U+4E00 to U+9FA5.
            boolean matches = Pattern.matches(
                    ".*[\u4e00-\u9fa5]+.*",
                    owner.activity.mobileEdit
                            .getText().toString());

            if (matches) {
                CommonUtil.showToast(owner.activity.activity,
                        "请输入正确的登录名");
            } else {
                owner.activity.loginId = owner.activity.mobileEdit
                        .getText().toString();
                if ("".equals(owner.activity.loginId)) {
                    CommonUtil.showToast(owner.activity.activity,
                            "电话号码不能为空");
                } else {

                    owner.activity.showCodeProgress();

                    ApiService.getInstance().requestSmsCode(owner.activity.loginId, "login",
                            new ForgetStepOneCallback(this, LoginResultDataRsp.class));


                }
            }
        }

    }
}
