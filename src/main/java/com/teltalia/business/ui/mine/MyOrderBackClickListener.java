/*
 * Ends the MyOrderActivity it was built with by calling finish on any click.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class MyOrderBackClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    MyOrderBackClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
