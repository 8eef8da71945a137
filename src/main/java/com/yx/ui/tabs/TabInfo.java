package com.yx.ui.tabs;

/**
 * Describes one tab. TabPagerAdapter returns position from getIconResId, so position is also read
 * as the tab's icon resource id.
 */
public class TabInfo {
	private Class<?> fragmentClass;
	private String title;
	private int position;

	public TabInfo(Class<?> fragmentClass, String title,int position) {
		super();
		this.fragmentClass = fragmentClass;
		this.title = title;
		this.position=position;
	}

	public Class<?> getFragmentClass() {
		return fragmentClass;
	}

	public void setPosition(int position) {
		this.position = position;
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

	public int getPosition() {
		return position;
	}

}
