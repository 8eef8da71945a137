/*
 * Posted by onPullUpToRefresh with a 1000 ms delay when offline, to end the refresh indicator.
 */
package com.teltalia.business.ui.promotion;

class PullUpDoneRunnable implements Runnable {

    final FragmentPromotion fragment;

    PullUpDoneRunnable(FragmentPromotion fragment) {
        super();
        this.fragment=fragment;
    }

    @Override
    public void run() {
        fragment.finishRefresh();
    }
}
