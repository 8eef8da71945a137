/*
 * Countdown for the wait on an SMS code in CheForgetActivity2. Each tick makes the resend text
 * unclickable and shows the whole seconds left; finishing makes it clickable again and clears the
 * count.
 */
package com.teltalia.business.ui.login;

import android.os.CountDownTimer;

class SmsCountdownTimer extends CountDownTimer {
    final CheForgetActivity2 activity;

    public SmsCountdownTimer(CheForgetActivity2 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resendText
                .setText("重新获取验证码");
        activity.resendText.setClickable(true);
        activity.countdownText.setText("");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.resendText.setText("请等待接收短信验证码  ");
        activity.resendText.setClickable(false);
        // Integer division drops the remainder, so 59,999 ms left is shown as 59 seconds.
        activity.countdownText.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
    }
}
