/*
 * Pager adapter that builds one full-size image view for each entry of the activity's guideImages
 * list. Only the last page gets the finish listener.
 */
package com.yx.welcome;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 引导Adapter， 直接显示图片
 * 
 * 
 */
class GuidePagerAdapter extends PagerAdapter {

	final YxWelcomeGuideActivity activity;

	GuidePagerAdapter(YxWelcomeGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object != null) {
			container.removeView((View) object);
		}
	}

	@Override
	public int getCount() {
		return activity.guideImages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ImageView imgView = new ImageView(container.getContext());
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		imgView.setImageResource(activity.guideImages.get(position));
		// With three images only position 2 gets the listener, so tapping that page is what enters
		// the app.
		if (position == (activity.guideImages.size() - 1)) {
			// 最后一页
			imgView.setOnClickListener(new GuideFinishListener(this));
		}

		// The view is added to the container and returned as the page key; isViewFromObject
		// matches it by identity and destroyItem removes it.
		container.addView(imgView);

		return imgView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

}
