/*
 * Runnable posted by the splash screen after its delay; it calls the activity's enterApp to leave
 * the splash.
 */
package com.yx.welcome;

/**
 * 延时完成闪屏事件
 * 
 * 
 */
class SplashFinishTask implements Runnable {

	final YxWelcomeSplashActivity activity;

	SplashFinishTask(YxWelcomeSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.enterApp();
	}
}
