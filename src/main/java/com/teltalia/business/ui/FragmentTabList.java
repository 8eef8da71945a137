package com.teltalia.business.ui;

import com.yx.ui.tabs.TabInfo;

import java.util.ArrayList;

/**
 * Tab list that also keeps a reference to the main activity that created it.
 */
class FragmentTabList extends ArrayList<TabInfo> {
	final MainActivityTeltalia activity;
	FragmentTabList(MainActivityTeltalia activity) {
		super();
		this.activity = activity;
	}
}
