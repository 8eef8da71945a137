/*
 * Click handler for the last guide page; it leaves the guide through the activity's enterApp,
 * which opens the main or login screen.
 */
package com.yx.welcome;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 引导完成一页的点击处理
 * 
 * 
 */
class GuideFinishListener implements OnClickListener {

	final GuidePagerAdapter adapter;

	GuideFinishListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.enterApp();
	}
}
