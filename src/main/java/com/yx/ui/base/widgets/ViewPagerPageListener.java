/*
 * Adapter that passes page-selected events from the main activity's listener interface to the
 * wrapped fragment's onPageSelected, with the position unchanged.
 */
package com.yx.ui.base.widgets;

import com.teltalia.business.ui.MainActivityTeltalia;

class ViewPagerPageListener implements MainActivityTeltalia.IPageSelectedListener {

	final BaseViewPagerFragment fragment;

	ViewPagerPageListener(BaseViewPagerFragment baseViewPagerFragment) {
		fragment = baseViewPagerFragment;

	}

	@Override
	public void onPageSelected(int position) {
		fragment.onPageSelected(position);
	}
}
