/*
 * Posted with a delay after an offline pull-down, it ends the list's refresh indicator through
 * onRefreshComplete.
 */
package com.teltalia.business.ui.main;

class FragmentMainRefreshDoneTask implements Runnable {


    final FragmentMain main;

    FragmentMainRefreshDoneTask(FragmentMain fragmentMain) {
        main = fragmentMain;
    }

    @Override
    public void run() {
        main.onRefreshComplete();
    }
}
