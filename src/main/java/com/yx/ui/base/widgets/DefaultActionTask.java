/*
 * Runs a fallback chain: the constructor's callback if present, otherwise the activity's callback
 * field, otherwise a toast of the action_not_implement string.
 */
package com.yx.ui.base.widgets;

import com.yx.R;

class DefaultActionTask implements Runnable {
    final BaseActivity activity;
    private final Callback callback;

    DefaultActionTask(BaseActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback != null) {
            callback.onAction();
        } else if(activity.callback != null) {
            activity.callback.onAction();
        } else {
            activity.showToast(R.string.action_not_implement);
        }
    }
}
