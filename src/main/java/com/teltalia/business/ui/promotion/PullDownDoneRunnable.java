/*
 * Posted by onPullDownToRefresh with a 1000 ms delay when offline, so the refresh indicator still
 * ends.
 */
package com.teltalia.business.ui.promotion;

class PullDownDoneRunnable implements Runnable {

    final FragmentPromotion fragment;

    PullDownDoneRunnable(FragmentPromotion fragment) {
        super();
        this.fragment=fragment;
    }

    @Override
    public void run() {
        fragment.finishRefresh();
    }
}
