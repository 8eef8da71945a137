/*
 * Runs 500 ms after a successful update: dismisses the detail screen's progress dialog, then
 * finishes that screen through its instance field.
 */
package com.teltalia.business.ui.mycar;

class UpdateFinishRunnable implements Runnable {
    final UpdateCarCallback parent;

    UpdateFinishRunnable(UpdateCarCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.detailActivity.progressDialog.dismiss();
        parent.parent.detailActivity.instance.finish();
    }
}
