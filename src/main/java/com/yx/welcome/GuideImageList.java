/*
 * Fixed list of the three guide page drawables, filled in the constructor; its order is the page
 * order and its size is the page count.
 */
package com.yx.welcome;

import com.teltalia.business.R;

import java.util.ArrayList;

/**
 * 引导图片资源列表
 */
class GuideImageList extends ArrayList<Integer> {
	final YxWelcomeGuideActivity activity;

	GuideImageList(YxWelcomeGuideActivity activity) {
		this.activity = activity;
		add(R.drawable.bg_welcomeguide_1);
		add(R.drawable.bg_welcomeguide_2);
		add(R.drawable.bg_welcomeguide_3);
	}
}
