/*
 * Close-button handler for the login screen; it finishes the host activity that getHostActivity
 * returns.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {
    final CheLoginActivity activity;

    LoginCloseClickListener(CheLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getHostActivity().finish();
    }
}
