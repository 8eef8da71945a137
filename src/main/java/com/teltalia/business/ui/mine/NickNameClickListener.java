/*
 * Starts ChangeNickNameActivity by pointing the AccountActivity's shared intent field at it;
 * setClass changes only the target, so any extras already on that Intent are sent along.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class NickNameClickListener implements View.OnClickListener {
    final AccountActivity activity;

    NickNameClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.intent.setClass(activity.getHostActivity(),
                ChangeNickNameActivity.class);
        activity.startActivity(activity.intent);
    }
}
