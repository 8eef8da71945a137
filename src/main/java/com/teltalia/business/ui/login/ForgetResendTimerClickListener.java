/*
 * Click handler that first closes the reset screen's popup and then asks CheForgetActivity2 to
 * send the verification code again.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class ForgetResendTimerClickListener implements View.OnClickListener {
    final CheForgetActivity2 activity;

    ForgetResendTimerClickListener(CheForgetActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup();
        activity.resendCode();
    }
}
