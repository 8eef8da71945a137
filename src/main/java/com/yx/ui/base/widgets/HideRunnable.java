/*
 * Runnable that dismisses its DelayedProgressFragment when run. showCenter posts it while the
 * popup is showing.
 */
package com.yx.ui.base.widgets;

class HideRunnable implements Runnable {
	final DelayedProgressFragment owner;

	HideRunnable(DelayedProgressFragment delayedProgressFragment) {
		owner = delayedProgressFragment;
	}

	@Override
	public void run() {
		owner.dismiss();
	}
}
