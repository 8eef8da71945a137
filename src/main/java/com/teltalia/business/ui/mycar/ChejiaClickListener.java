/*
 * Click listener that MyCarActivity attaches to plateNumberEdit; its onClick has an empty body, so
 * a click runs no code of its own.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//车架号OnClick监听器
class ChejiaClickListener implements View.OnClickListener {

    final MyCarActivity activity;

    ChejiaClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
