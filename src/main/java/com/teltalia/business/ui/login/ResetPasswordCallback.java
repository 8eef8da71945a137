/*
 * Handles the password-recovery response to ResetPasswordClickListener's request, reaching
 * CheForgetActivity2 through owner.owner. All three outcomes close the loading dialog. A failure
 * shows an error dialog for two seconds and a string response shows a toast. A success stops the
 * SMS countdown, shows a success dialog and schedules the return to login.
 */
package com.teltalia.business.ui.login;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ui.widget.TimedDialog;
import com.yx.util.CommonUtil;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class ResetPasswordCallback extends ResponseCallback {
    final ResetPasswordClickListener owner;

    ResetPasswordCallback(ResetPasswordClickListener owner, Object responseClass) {
        super(responseClass);
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtil.error(owner.owner.TAG, "onError");

        owner.owner.loadingDialog.dismiss();

        new TimedDialog(
                owner.owner.activity)
                .build()
                .setIconType(1)
                .dismissAfter(2000)
                .setTitle("找回密码失败，请稍后重试。").show();
    }

    @Override
    public void onStringResponse(String message) {
        LogUtil.error(owner.owner.TAG,
                "onAuthError");
        owner.owner.loadingDialog.dismiss();
        CommonUtil.showToast(
                owner.owner.activity, "注册失败Auth");
    }

    @Override
    public void onParsed(JSONObject json, Object data) {
        LogUtil.debug(owner.owner.TAG, "onSuccess");
        owner.owner.loadingDialog.dismiss();

        // Cancelling the countdown keeps SmsCountdownTimer's onFinish from making the resend text
        // clickable again after the reset succeeded.
        owner.owner.countDownTimer.cancel();

        new TimedDialog(
                owner.owner.activity)
                .build()
                .setIconType(0)
                .dismissAfter(1500)
                .setTitle("找回密码成功,请登录").show();
        // The 1500 ms delay matches the dialog's dismissAfter, so the login screen comes up as the
        // dialog closes.
        owner.owner.goToLoginAfterDelay(1500);

    }
}
