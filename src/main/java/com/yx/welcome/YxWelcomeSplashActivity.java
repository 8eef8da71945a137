/*
 * Launch screen that decides where the app goes next. onCreate starts the user-active request,
 * then checks whether the installed version code is higher than the one stored in shared
 * preferences. On a new version it opens the guide at once; otherwise it waits SPLASH_DELAY_MS and
 * enters the main or login screen through SplashFinishTask and enterApp. The check also stores the
 * new code, so the guide appears once for each new version.
 */
package com.yx.welcome;

import com.teltalia.business.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.teltalia.business.ui.login.CheBusinessLoginActivity;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.yx.ikantu.net.bean.data.UserActiveDataRsp;
import com.yx.ikantu.net.ApiService;
import com.yx.ui.base.widgets.BaseActivity;

/**
 * 显示应用启动界面
 * 
 * 
 */
public class YxWelcomeSplashActivity extends BaseActivity {

	/**
	 * 显示欢迎界面的延时时长
	 */
	private static final long SPLASH_DELAY_MS = 2000;

	/**
	 * 进入主界面的class
	 */
	private static final Class mainActivityClass = MainActivityTeltalia.class;
	/**
	 * 进入登录界面的class
	 */
	private static final Class loginActivityClass = CheBusinessLoginActivity.class;

	/**
	 * handler 对象
	 */
	Handler handler = new Handler();

	/**
	 * 播放动画
	 * 
	 * @param splashView
	 *            启动界面背景
	 * @param copyRight
	 *            版权信息
	 */
	private void playAnimations(View splashView, View copyRight) {

		ObjectAnimator splashScaleYAnim = ObjectAnimator.ofFloat(splashView,
				"scaleY", new float[] { 0.3F, 1.0F });
		ObjectAnimator splashScaleXAnim = ObjectAnimator.ofFloat(splashView,
				"scaleX", new float[] { 0.3F, 1.0F });
		ObjectAnimator splashAlphaAnim = ObjectAnimator.ofFloat(splashView,
				"alpha", new float[] { 0.3F, 1.0F });

		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(splashScaleXAnim, splashScaleYAnim, splashAlphaAnim);
		animSet.setDuration(1000);
		animSet.setInterpolator(new DecelerateInterpolator());

		ObjectAnimator copyRightScaleYAnim = ObjectAnimator.ofFloat(copyRight,
				"scaleY", new float[] { 0.2F, 1.0F });
		ObjectAnimator copyRightScaleXAnim = ObjectAnimator.ofFloat(copyRight,
				"scaleX", new float[] { 0.2F, 1.0F });
		ObjectAnimator copyRightAlphaAnim = ObjectAnimator.ofFloat(copyRight,
				"alpha", new float[] { 0.2F, 1.0F });

		AnimatorSet copyRightAnimSet = new AnimatorSet();
		copyRightAnimSet.playTogether(copyRightScaleYAnim,
				copyRightScaleXAnim, copyRightAlphaAnim);
		copyRightAnimSet.setDuration(1500);
		copyRightAnimSet.setInterpolator(new DecelerateInterpolator());

		copyRightAnimSet.start();
	}

	/**
	 * 进入程序
	 */
	final void enterApp() {
		// Login status from AppPreferences picks the target, and finish takes the splash off the
		// back stack.
		if (AppPreferences.getLoginStatus()) {
			Intent intent = new Intent(this, mainActivityClass);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(this, loginActivityClass);
			startActivity(intent);
			finish();
		}

	}


	/**
	 * 进入导航界面
	 */
	private void gotoGuide() {
		// The splash also finishes here, so going back from the guide's target does not return to
		// it.
		Intent intent = new Intent(this, YxWelcomeGuideActivity.class);
		startActivity(intent);
		finish();
	}

	public void requestActiveData() {

		// The request is started before the routing decision and nothing waits on it; its callback
		// only hands update data to UpdateManager, so navigation does not depend on the network.
		ApiService.getInstance().fetchUserActive(
				new UserActiveCallback(this, UserActiveDataRsp.class));
	}

	/**
	 * Returns true when the installed version code is higher than the value stored under the
	 * package name key, which defaults to 0, and stores the new code in that case. Example: stored
	 * 3 and installed 4 gives true and stores 4, and a second call then gives false. If the
	 * package info lookup throws, packInfo stays null and it returns true without storing
	 * anything.
	 */
	public boolean isNewVersion() {
		boolean newVer = true;
		String packName = this.getPackageName();
		PackageInfo packInfo = null;
		try {
			packInfo = this.getPackageManager().getPackageInfo(packName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (packInfo != null) {
			int versionCode = packInfo.versionCode;
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			if (versionCode > sp.getInt(packName, 0)) {
				// commit writes synchronously, so the new code is stored before the guide starts.
				sp.edit().putInt(packName, versionCode).commit();
			} else {
				newVer = false;
			}
		}

		return newVer;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcome_splash);

		requestActiveData();

		if (isNewVersion()) {
			gotoGuide();
		} else {
			// Returning users stay on the splash for 2000 ms before enterApp runs on this
			// activity's thread.
			handler.postDelayed(new SplashFinishTask(this), SPLASH_DELAY_MS);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on both key down and key up, so the splash cannot be left before it
		// routes onward.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
