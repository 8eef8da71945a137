/*
 * Posted with a delay after an offline pull-up, it ends the list's refresh indicator through
 * onRefreshComplete.
 */
package com.teltalia.business.ui.main;

class FragmentMainLoadDoneTask implements Runnable {


    final FragmentMain main;

    FragmentMainLoadDoneTask(FragmentMain fragmentMain) {
        main = fragmentMain;
    }

    @Override
    public void run() {
        main.onRefreshComplete();
    }
}
