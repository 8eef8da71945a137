/*
 * Click handler that keeps a ChangePasswordActivity reference but does nothing at all when
 * clicked.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class ChangePasswordNoopClickListenerTwo implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordNoopClickListenerTwo(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
