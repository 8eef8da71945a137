/*
 * Delayed task that closes the password screen's host, reaching it through the callback, then its
 * submit listener, then that listener's activity.
 */
package com.teltalia.business.ui.mine;

class FinishActivityRunnable implements Runnable {
    final ChangePasswordResultCallback callback;

    FinishActivityRunnable(ChangePasswordResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.submitListener.activity.getHostActivity().finish();
    }
}
