/*
 * Title-bar back listener for the add-car screen; a click finishes the activity stored in the
 * static MyCarActivity.instance.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//返回按钮OnClick监听器
class BackClickListener implements View.OnClickListener {

    final MyCarActivity activity;

    BackClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyCarActivity.instance.finish();
    }
}
