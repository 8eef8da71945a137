/*
 * Retry action on the result title bar: it hides the result panel, shows the loading dialog and
 * fetches the first page again.
 */
package com.teltalia.business.ui.shop;

import android.view.View;

/**
 * 重试按钮监听事件
 */
class RetryClickListener implements View.OnClickListener {

    final ShopCommentActivity activity;

    RetryClickListener(ShopCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideErrorPanel();
        activity.showLoadingDialog();
        activity.requestComments(true);
    }
}
