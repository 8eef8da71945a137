/*
 * Closes the host activity of the ChangeNickNameActivity it was built with, on any click of the
 * view it is set on.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class ChangeNickNameFinishListener implements View.OnClickListener {
    final ChangeNickNameActivity activity;

    ChangeNickNameFinishListener(ChangeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getHostActivity().finish();
    }
}
