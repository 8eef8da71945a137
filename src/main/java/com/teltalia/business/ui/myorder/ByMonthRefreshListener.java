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
				+ "mHasMore=" + fragment.isFirstPage);
		// Loads the next page only while isFirstPage is true, which ByMonthCountCallback sets
		// after each response; the log above prints that flag.
		if(fragment.isFirstPage) {
			fragment.loadData(false);
		}
	}
}
