/*
 * Click listener that MyCarActivity attaches to carnameEdit; its onClick has an empty body, so a
 * click runs no code of its own.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//车名OnClick监听器
class CarnameClickListener implements View.OnClickListener {

    final MyCarActivity activity;

    CarnameClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
