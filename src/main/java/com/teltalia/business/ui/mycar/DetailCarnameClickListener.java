/*
 * Click listener that MyCarDetailActivity attaches to its carnameEdit field; its onClick has an
 * empty body, so a click runs no code of its own.
 */
package com.teltalia.business.ui.mycar;

import android.view.View;

//车名OnClick监听器
class DetailCarnameClickListener implements View.OnClickListener {

    final MyCarDetailActivity detailActivity;

    DetailCarnameClickListener(MyCarDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
