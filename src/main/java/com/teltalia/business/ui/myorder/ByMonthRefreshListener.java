package com.teltalia.business.ui.myorder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.yx.util.LogUtil;

class ByMonthRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final OrderListFragment_byMon fragment;

	ByMonthRefreshListener(OrderListFragment_byMon fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {
		LogUtil.debug("OrderListFragment_byMon", "onLastItemVisible "
				+ "mHasMore=" + fragment.hasMore);
		// Loads the next page only while hasMore is true, which ByMonthCountCallback sets
		// after each response; the log above prints that flag.
		if(fragment.hasMore) {
			fragment.loadData(false);
		}
	}
}
