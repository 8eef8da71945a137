/*
 * Runnable that, when the activity has an error page, fills it with a title and a visible action
 * button and makes the page visible; otherwise it does nothing.
 */
package com.yx.ui.base.widgets;

import android.view.View;

class ShowErrorActionTask implements Runnable {
    final BaseActivity activity;
    private final String title;
    private final String buttonText;
    private final View.OnClickListener listener;

    ShowErrorActionTask(BaseActivity activity, String title, String buttonText, View.OnClickListener listener) {
        this.activity = activity;
        this.title = title;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Override
    public void run() {
        if(activity.errorPage != null) {
            activity.errorPage.setTitleAndButton(title, buttonText, listener);
            activity.errorPage.setVisibility(View.VISIBLE);
        }
    }
}
