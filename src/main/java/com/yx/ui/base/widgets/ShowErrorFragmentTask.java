package com.yx.ui.base.widgets;

import android.view.View;

/**
 * Shows the fragment's error page with a title and a button. Nothing happens when the fragment has
 * no error page.
 */
class ShowErrorFragmentTask implements Runnable {
    final BaseFragment fragment;
    private final String title;
    private final String message;
    private final View.OnClickListener listener;

    ShowErrorFragmentTask(BaseFragment fragment, String title, String message, View.OnClickListener listener) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void run() {
        if(fragment.errorPage != null) {
            // The message string becomes the button label.
            fragment.errorPage.setTitleAndButton(title, message, listener);
            fragment.errorPage.setVisibility(View.VISIBLE);
        }
    }
}
