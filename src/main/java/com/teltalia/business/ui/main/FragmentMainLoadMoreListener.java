/*
 * Runs when the product list's last row becomes visible. It requests the next page only while
 * hasMore is true.
 */
package com.teltalia.business.ui.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FragmentMainLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final FragmentMain main;

    FragmentMainLoadMoreListener(FragmentMain fragmentMain) {
        main = fragmentMain;
    }

    @Override
    public void onLastItemVisible() {
        // hasMore is false after a null response or a final page, which stops further requests
        // until the next refresh.
        if (main.hasMore) {
            main.requestProducts(false);
        }
    }

}
