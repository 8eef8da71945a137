/*
 * Shows the first-run guide as a pager of images with a dot indicator. Tapping the last image
 * opens the main screen for a logged-in user, or the login screen otherwise, and finishes this
 * activity.
 */
package com.yx.welcome;

import com.teltalia.business.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.teltalia.business.ui.login.CheBusinessLoginActivity;
import com.viewpagerindicator.CirclePageIndicator;
import com.yx.ui.base.widgets.BaseActivity;

import java.util.List;

/**
 * 显示用户引导界面
 * 
 * 
 */
public class YxWelcomeGuideActivity extends BaseActivity {

	/**
	 * 进入主界面的class
	 */
	private static final Class mainActivityClass = MainActivityTeltalia.class;
	/**
	 * 进入登录界面的class
	 */
	private static final Class loginActivityClass = CheBusinessLoginActivity.class;
	/**
	 * 这里是当前Activity中使用的引导页Id列表
	 */
	List<Integer> guideImages = new GuideImageList(this);

	/**
	 * ViewPager对象
	 */
	private ViewPager viewPager = null;

	/**
	 * 小圆点指示器
	 */
	private CirclePageIndicator indicator = null;

	/**
	 * 初始化UI
	 */
	private void initViews() {
		// The adapter reads guideImages, which is filled during field initialization, so the list
		// is ready before the pager asks for a count.
		viewPager = (ViewPager) findViewById(R.id.welcomeguide_viewpager);
		viewPager.setAdapter(new GuidePagerAdapter(this));
		indicator = (CirclePageIndicator) findViewById(R.id.welcomeguide_indicator);
		// Bound after the adapter is set, because the indicator takes its page count from the
		// pager's adapter.
		indicator.setViewPager(viewPager);
	}

	/**
	 * 进入程序
	 */
	final void enterApp() {
		// Calling finish after startActivity takes the guide off the back stack, so going back
		// from the next screen does not show it again.
		if (AppPreferences.getLoginStatus()) {
			Intent intent = new Intent(YxWelcomeGuideActivity.this,
					mainActivityClass);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(YxWelcomeGuideActivity.this,
					loginActivityClass);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcome_guide);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes back on both key down and key up, so the guide stays until the
		// last page is tapped.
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
