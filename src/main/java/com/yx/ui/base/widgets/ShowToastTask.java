/*
 * Runnable that shows a toast with the given message on the activity through CommonUtil.
 */
package com.yx.ui.base.widgets;

import com.yx.util.CommonUtil;

class ShowToastTask implements Runnable {
    final BaseActivity activity;
    private final String message;

    ShowToastTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        CommonUtil.showToast(activity, message);
    }
}
