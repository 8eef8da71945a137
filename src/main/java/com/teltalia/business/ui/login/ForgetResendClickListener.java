/*
 * Click handler that only closes the reset screen's popup through CheForgetActivity2.dismissPopup
 * and requests no new code.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class ForgetResendClickListener implements View.OnClickListener {
    final CheForgetActivity2 activity;

    ForgetResendClickListener(CheForgetActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup();
    }
}
