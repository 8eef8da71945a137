/*
 * Runs 500 ms after a successful add: dismisses the add screen's progress dialog, then finishes
 * the activity held in MyCarActivity.instance.
 */
package com.teltalia.business.ui.mycar;

class AddCarFinishRunnable implements Runnable {
    final AddCarCallback parent;

    AddCarFinishRunnable(AddCarCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.activity.progressDialog.dismiss();
        MyCarActivity.instance.finish();
    }
}
