/*
 * Click handler for the comment screen's back icon: it closes the ShopCommentActivity it was given
 * by calling finish on it.
 */
package com.teltalia.business.ui.shop;

import android.view.View;

/**
 * 返回按钮点击事件
 */
class BackClickListener implements View.OnClickListener {

    final ShopCommentActivity activity;

    BackClickListener(ShopCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
