/*
 * Opens the password change screen from the account screen by pointing the account activity's
 * intent field at ChangePasswordActivity and starting it.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class OpenChangePasswordListener implements View.OnClickListener {
    final AccountActivity activity;

    OpenChangePasswordListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's existing intent object is reused, so any extras it already carries go
        // along to the new screen.
        activity.intent.setClass(activity.getHostActivity(), ChangePasswordActivity.class);
        activity.startActivity(activity.intent);
    }
}
