/*
 * Closes the QrcodeScanActivity it was built with when the view is clicked; the scan screen uses
 * it for the back icon in its title bar.
 */
package com.teltalia.business.ui.qrcode;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final QrcodeScanActivity scanActivity;

    FinishOnClickListener(QrcodeScanActivity activity) {
        this.scanActivity = activity;
    }

    @Override
    public void onClick(View v) {
        scanActivity.finish();
    }
}
