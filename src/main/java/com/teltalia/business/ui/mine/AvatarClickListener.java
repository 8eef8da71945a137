/*
 * On each tap, builds and shows a new action sheet on the AccountActivity with cancel and
 * outside-touch dismissal off, a title and two blue items handled by MineOptionClickListener and
 * MineOptionAltClickListener, which get this listener so they can reach the activity.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.yx.ui.base.widgets.ActionSheetBuilder;
import com.yx.ui.base.widgets.TextColor;

class AvatarClickListener implements View.OnClickListener {
    final AccountActivity activity;

    AvatarClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ActionSheetBuilder(activity).build().setCancelable(false)
                .setCanceledOnTouchOutside(false).setTitle("更换头像")
                .addItem("拍照", TextColor.Blue, new MineOptionClickListener(this))
                .addItem("从相册中选择", TextColor.Blue, new MineOptionAltClickListener(this)).show();
    }
}
