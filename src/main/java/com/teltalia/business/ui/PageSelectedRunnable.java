package com.teltalia.business.ui;

/**
 * Delayed task that re-sends the activity's currentPage to its page selection listeners.
 */
class PageSelectedRunnable implements Runnable {
	final MainActivityTeltalia activity;
	PageSelectedRunnable(MainActivityTeltalia activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.notifyPageSelected(activity.currentPage);
	}
}
