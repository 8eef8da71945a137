/*
 * Handles the cancel button of the phone-number confirmation dialog; its onClick runs no action of
 * its own.
 */
package com.teltalia.business.ui.login;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PhoneNumberClickListener owner;

    CancelClickListener(PhoneNumberClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        //取消
    }
}
