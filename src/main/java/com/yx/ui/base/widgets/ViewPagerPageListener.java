package com.yx.ui.base.widgets;

import com.teltalia.business.ui.MainActivityTeltalia;

class ViewPagerPageListener implements MainActivityTeltalia.IPageSelectedListener {

	final BaseViewPagerFragment fragment;

	ViewPagerPageListener(BaseViewPagerFragment baseViewPagerFragment) {
		fragment = baseViewPagerFragment;

	}

	/**
	 * Page changes are received here but no action is taken on them.
	 */
	@Override
	public void onPageSelected(int position) {
	}
}
