/*
 * Runnable that starts CheLoginActivity from the password reset screen.
 */
package com.teltalia.business.ui.login;

import android.content.Intent;

class GoToLoginRunnable implements Runnable {
    final CheForgetActivity2 activity;

    GoToLoginRunnable(CheForgetActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(activity.activity,
                CheLoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an existing login activity
        // in the task, instead of adding another login screen on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
