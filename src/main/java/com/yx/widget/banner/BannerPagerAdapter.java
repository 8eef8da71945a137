/*
 * Bridges a BannerAdapter to the ViewPager inside BannerView. Pages are built on demand by the
 * BannerAdapter, added to the pager's container, and removed when the pager discards them. With no
 * BannerAdapter set, the count is zero.
 */
package com.yx.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
	
	final BannerView banner;
	BannerPagerAdapter(BannerView banner){
		this.banner = banner;
	}
	
	private BannerAdapter adapter; 
	public void setBannerAdapter(BannerAdapter adapter){
		this.adapter=adapter;
		notifyDataSetChanged();
	}
 
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager drop and rebuild every page after
		// notifyDataSetChanged, so a newly set BannerAdapter replaces all old views.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		container.removeView((View) view); 
	}

	@Override
	public int getCount() {
		return adapter==null?0:adapter.getCount();
	}
 
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = adapter.createView(position, container);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity comparison is
		// enough.
		return view == object;
	}

}
