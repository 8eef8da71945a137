/*
 * When run, asks the FragmentMine it holds to update its views; the poster picks the thread and
 * the delay.
 */
package com.teltalia.business.ui.mine;

class FragmentMineRefreshRunnable implements Runnable {
    final FragmentMine fragment;

    FragmentMineRefreshRunnable(FragmentMine mine) {
        fragment = mine;
    }

    @Override
    public void run() {
        fragment.updateViews();
    }
}
