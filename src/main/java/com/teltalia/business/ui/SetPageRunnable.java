package com.teltalia.business.ui;

/**
 * Delayed task that selects the given page; selectPage throws if the index is out of range.
 */
class SetPageRunnable implements Runnable {

	final MainActivityTeltalia activity;
	private final int position;

	SetPageRunnable(MainActivityTeltalia activity, final int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.selectPage(position);
	}

}
