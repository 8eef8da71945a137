/*
 * Adapts a list of TabInfo to a ViewPager with icons. The count, titles and icon ids come from the
 * list, and each page's fragment is built by reflection from its class.
 */
package com.yx.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;
import com.yx.util.LogUtil;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
	private List<TabInfo> tabs;

	public TabPagerAdapter(FragmentManager fm,List<TabInfo> tabs) {
		super(fm);
		this.tabs=tabs;
	}
	
	@Override
	public int getIconResId(int index) {
		// This throws if tabs is null, because only getCount guards against null.
		return tabs.get(index).getIconResId();
	}

	@Override
	public int getCount() {
		return tabs==null?0:tabs.size();
	}

	@Override
	public Fragment getItem(int index) {
		// When instantiation fails, the error is logged and null is returned to the pager.
		Class<?> clazz=tabs.get(index).getFragmentClass();
		Fragment fragment=null;
		try {
			fragment=(Fragment) clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			LogUtil.error("getItem. e");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			LogUtil.error("getItem. e");
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The super result is discarded; the title comes from the TabInfo at position.
		super.getPageTitle(position);
		return tabs.get(position).getTitle();
	}

}
