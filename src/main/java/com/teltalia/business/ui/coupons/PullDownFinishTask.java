/*
 * Delayed task that stops the coupons list's refresh indicator after a pull-down.
 */
package com.teltalia.business.ui.coupons;

class PullDownFinishTask implements Runnable {
	final FragmentCoupons coupons;

	PullDownFinishTask(FragmentCoupons fragment) {
		coupons = fragment;
	}

	@Override
	public void run() {
		coupons.completeRefresh();
	}
}
