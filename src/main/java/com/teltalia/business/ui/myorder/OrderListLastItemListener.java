/*
 * Listens for the list reaching its last item and asks the fragment for another, non-refresh load
 * with loadData(false). It does this only while the fragment's hasMore flag is set.
 */
package com.teltalia.business.ui.myorder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.yx.util.LogUtil;

class OrderListLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final OrderListFragment_today fragment;

    OrderListLastItemListener(OrderListFragment_today fragment) {
        super();
        this.fragment=fragment;
    }
    @Override
    public void onLastItemVisible() {

        LogUtil.error("OrderListFragment_today", "onLastItemVisiblem HasMore= "+fragment.hasMore);
        if(fragment.hasMore)
        {
            fragment.loadData(false);
        }

    }
}
