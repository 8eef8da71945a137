/*
 * Carries out a retry for a fragment using the first handler available, in this order: the given
 * listener, then the fragment's callback field, then a no-network toast.
 */
package com.yx.ui.base.widgets;

import com.teltalia.business.R;

class RetryRunnable implements Runnable {

	final BaseFragment fragment;
	private final RetryListener listener;

	RetryRunnable(BaseFragment fragment, RetryListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener != null) {
			listener.onRetry();
		} else if (fragment.callback != null) {
			fragment.callback.onRetry();	
		} else {
			fragment.showToast(R.string.yx_no_network_connection);
		}
	}
}
