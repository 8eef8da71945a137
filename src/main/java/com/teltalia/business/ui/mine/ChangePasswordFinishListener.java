/*
 * Closes the host activity of the ChangePasswordActivity it was built with, on any click of the
 * view it is set on.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class ChangePasswordFinishListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordFinishListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getHostActivity().finish();
    }
}
