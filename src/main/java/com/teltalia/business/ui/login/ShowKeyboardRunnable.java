/*
 * Runnable that opens the soft keyboard for CheForgetActivity's phone field. It uses
 * InputMethodManager with SHOW_IMPLICIT, so the request is marked as implicit rather than one the
 * user made.
 */
package com.teltalia.business.ui.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final CheForgetActivity activity;

    ShowKeyboardRunnable(CheForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.mobileEdit,
                InputMethodManager.SHOW_IMPLICIT);
    }
}
