/*
 * Click listener that MyCarDetailActivity attaches to its paiEdit field; its onClick has an empty
 * body, so a click runs no code of its own.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//车牌OnClick监听器
class DetailPaiClickListener implements View.OnClickListener {

    final MyCarDetailActivity detailActivity;

    DetailPaiClickListener(MyCarDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
