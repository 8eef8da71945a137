/*
 * Click handler that opens the reset screen's popup by calling CheForgetActivity2.showPopup, and
 * does nothing else.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class ForgetSubmitClickListener implements View.OnClickListener {
    final CheForgetActivity2 activity;

    ForgetSubmitClickListener(CheForgetActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup();
    }
}
