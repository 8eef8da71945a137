/*
 * Runnable that, when the activity has an error page, stops its loading display and shows the page
 * with the message and no action button.
 */
package com.yx.ui.base.widgets;

import android.view.View;

class ShowErrorContentTask implements Runnable {
    final BaseActivity activity;
    private final String message;

    ShowErrorContentTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if(activity.errorPage != null) {
            activity.hideLoadingView();
            activity.stopLoading();
            activity.errorPage.setErrorPageContent(message);
            activity.errorPage.setVisibility(View.VISIBLE);
        }
    }
}
