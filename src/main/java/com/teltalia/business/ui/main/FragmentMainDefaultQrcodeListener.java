/*
 * Title-bar QR listener used when no shop name is stored. It starts QrcodeScanActivity through the
 * fragment and records no stats event.
 */
package com.teltalia.business.ui.main;

import android.content.Intent;
import android.view.View;

import com.teltalia.business.ui.qrcode.QrcodeScanActivity;

class FragmentMainDefaultQrcodeListener implements View.OnClickListener {

    final FragmentMain main;

    FragmentMainDefaultQrcodeListener(FragmentMain main) {
        this.main = main;
    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(main.getActivity(), QrcodeScanActivity.class);
        // The fragment must be attached to an activity here, because getActivity supplies the
        // intent's context.
        main.startActivity(intent);

    }
}
