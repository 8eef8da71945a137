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
     * Nothing to do: the dialog dismisses itself after this listener, and the screen stays.
     */
    @Override
    public void onClick(View v) {
    }
}
