/*
 * Finishes the given BillActivity when the view this listener is attached to is clicked.
 */
package com.teltalia.business.ui.jiezhang;

import android.view.View;

class BillFinishListener implements View.OnClickListener {

    final BillActivity activity;

    BillFinishListener(BillActivity billActivity) {
        activity = billActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
