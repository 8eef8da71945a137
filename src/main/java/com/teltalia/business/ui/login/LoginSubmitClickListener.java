/*
 * Click handler that only calls CheLoginActivity.openForgetPassword; it sends no login data.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final CheLoginActivity activity;

    LoginSubmitClickListener(CheLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openForgetPassword();
    }
}
