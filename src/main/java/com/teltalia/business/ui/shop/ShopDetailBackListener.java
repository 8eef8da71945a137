/*
 * Back icon handler for the shop detail screen: it closes that screen by finishing the
 * ShopDetailActivity it holds.
 */
package com.teltalia.business.ui.shop;

import android.view.View;

/**
 * 顶部返回按钮点击事件
 */
class ShopDetailBackListener implements View.OnClickListener {

    final ShopDetailActivity activity;

    ShopDetailBackListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
