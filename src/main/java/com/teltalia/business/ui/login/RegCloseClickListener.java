/*
 * Close-button handler for CheRegActivity; a click finishes the host activity that getHostActivity
 * returns.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class RegCloseClickListener implements View.OnClickListener {
    final CheRegActivity activity;

    RegCloseClickListener(CheRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getHostActivity().finish();
    }
}
