package com.teltalia.business.ui.shop;

import android.view.View;

/**
 * 取消按钮点击事件
 */
class CancelClickListener implements View.OnClickListener {

    final ShopCommentActivity activity;

    CancelClickListener(ShopCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog's cancel button finishes the comment activity.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
