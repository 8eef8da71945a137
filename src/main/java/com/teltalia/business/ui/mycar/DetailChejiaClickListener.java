/*
 * Click listener that MyCarDetailActivity attaches to its chejiaEdit field; its onClick has an
 * empty body, so a click runs no code of its own.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//车架号OnClick监听器
class DetailChejiaClickListener implements View.OnClickListener {

    final MyCarDetailActivity detailActivity;

    DetailChejiaClickListener(MyCarDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
