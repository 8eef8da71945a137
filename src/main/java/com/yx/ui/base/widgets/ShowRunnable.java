/*
 * Runnable that shows its DelayedProgressFragment centred, through showInternal, once the delay
 * posted by showCenter has passed.
 */
package com.yx.ui.base.widgets;

class ShowRunnable implements Runnable {
	final DelayedProgressFragment owner;

	ShowRunnable(DelayedProgressFragment delayedProgressFragment) {
		owner = delayedProgressFragment;
	}

	@Override
	public void run() {
		owner.showInternal();
	}
}
