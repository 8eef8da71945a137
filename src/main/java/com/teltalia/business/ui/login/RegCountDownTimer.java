/*
 * Drives the resend countdown on CheRegActivity2, keeping the resend link disabled while it ticks
 * and enabling it at the end.
 */
package com.teltalia.business.ui.login;

import android.os.CountDownTimer;

/**
 * 获取验证码倒计时
 *
 */
class RegCountDownTimer extends CountDownTimer {
	final CheRegActivity2 activity;

	public RegCountDownTimer(CheRegActivity2 activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setText("重新获取验证码");
		activity.sendCodeButton.setClickable(true);
		activity.countdownText.setText("");

	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setText("请等待接收短信验证码  ");
		activity.sendCodeButton.setClickable(false);
		// Integer division truncates, so 59400 ms remaining shows as 59 seconds.
		activity.countdownText.setText((millisUntilFinished / 1000) + "秒");
	}
}
