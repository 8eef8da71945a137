/*
 * Click listener that finishes the given activity, whatever view was clicked.
 */
package com.yx.h5;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final YxWebviewActivity  activity;
    CloseClickListener(YxWebviewActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
