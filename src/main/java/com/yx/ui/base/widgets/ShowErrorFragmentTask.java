/*
 * Fragment version of the error task: when the fragment has an error page, it sets the title and a
 * visible action button and shows the page; otherwise it does nothing.
 */
package com.yx.ui.base.widgets;

import android.view.View;

class ShowErrorFragmentTask implements Runnable {
    final BaseFragment fragment;
    private final String title;
    private final String buttonText;
    private final View.OnClickListener listener;

    ShowErrorFragmentTask(BaseFragment fragment, String title, String buttonText, View.OnClickListener listener) {
        this.fragment = fragment;
        this.title = title;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Override
    public void run() {
        if(fragment.errorPage != null) {
            fragment.errorPage.setTitleAndButton(title, buttonText, listener);
            fragment.errorPage.setVisibility(View.VISIBLE);
        }
    }
}
