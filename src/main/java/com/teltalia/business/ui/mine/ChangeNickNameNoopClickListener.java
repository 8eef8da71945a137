/*
 * Click handler that keeps a ChangeNickNameActivity reference but does nothing at all when
 * clicked.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class ChangeNickNameNoopClickListener implements View.OnClickListener {
    final ChangeNickNameActivity activity;

    ChangeNickNameNoopClickListener(ChangeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
