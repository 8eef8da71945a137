/*
 * Click handler that only delegates to CheLoginActivity.openRegister, passing nothing from the
 * clicked view.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class LoginOtherClickListener implements View.OnClickListener {
    final CheLoginActivity activity;

    LoginOtherClickListener(CheLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openRegister();
    }
}
