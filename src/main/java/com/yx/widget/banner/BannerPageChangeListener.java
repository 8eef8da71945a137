/*
 * Forwards each page selection from the banner's ViewPager to BannerView.updateIndicator. Scroll
 * progress and scroll-state changes are ignored, so the dot moves only once a page is selected.
 */
package com.yx.widget.banner;

import android.support.v4.view.ViewPager;

/**
 * Moves the banner's dot indicator to the page shown.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	private final BannerView banner;

	BannerPageChangeListener(BannerView banner) {
		this.banner = banner;
	}

	@Override
	public void onPageSelected(int position) {
		banner.updateIndicator(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
