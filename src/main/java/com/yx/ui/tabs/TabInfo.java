/*
 * Mutable tab data read by TabPagerAdapter on each call, so setters take effect from that
 * adapter's next read.
 */
package com.yx.ui.tabs;

/**
 * Describes one tab: its fragment class, title and icon resource id.
 */
public class TabInfo {
	/**
	 * Must be a Fragment subclass with an accessible no-argument constructor, since
	 * TabPagerAdapter builds it with newInstance and casts it.
	 */
	private Class<?> fragmentClass;
	private String title;
	private int iconResId;

	public TabInfo(Class<?> fragmentClass, String title,int iconResId) {
		super();
		this.fragmentClass = fragmentClass;
		this.title = title;
		this.iconResId=iconResId;
	}

	public Class<?> getFragmentClass() {
		return fragmentClass;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public void setFragmentClass(Class<?> fragmentClass) {
		this.fragmentClass = fragmentClass;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getIconResId() {
		return iconResId;
	}

}
