/*
 * Delayed task that stops the coupons list's refresh indicator after a pull-up.
 */
package com.teltalia.business.ui.coupons;

class PullUpFinishTask implements Runnable {
	final FragmentCoupons coupons;

	PullUpFinishTask(FragmentCoupons fragment) {
		coupons = fragment;
	}

	@Override
	public void run() {
		coupons.completeRefresh();
	}
}
