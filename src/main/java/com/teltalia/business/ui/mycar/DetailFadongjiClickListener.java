/*
 * Click listener that MyCarDetailActivity attaches to its fadongjiEdit field; its onClick has an
 * empty body, so a click runs no code of its own.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//发动机号OnClick监听器
class DetailFadongjiClickListener implements View.OnClickListener {

    final MyCarDetailActivity detailActivity;

    DetailFadongjiClickListener(MyCarDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
