/*
 * Click listener that MyCarActivity attaches to engineEdit; its onClick has an empty body, so a
 * click runs no code of its own.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//发动机OnClick监听器
class EngineClickListener implements View.OnClickListener {

    final MyCarActivity activity;

    EngineClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
