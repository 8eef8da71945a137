package com.teltalia.business.ui.myorder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ByDayRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final OrderListFragment_byDay fragment;

	ByDayRefreshListener(OrderListFragment_byDay frag) {
		this.fragment = frag;
	}

	@Override
	public void onLastItemVisible() {
		// Asks for the next page only while hasMore is true; ByDayCountCallback sets it after
		// each response.
		if(fragment.hasMore) {
			fragment.loadData(false);
		}
	}
}
