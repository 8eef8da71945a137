/*
 * Shows a toast with the stored message. The fragment's activity is looked up when the runnable
 * runs, not when it is created.
 */
package com.yx.ui.base.widgets;

import com.yx.util.CommonUtil;

class ToastRunnable implements Runnable {

	final BaseFragment fragment;
	private final String message;

	ToastRunnable(BaseFragment baseFragment, String msg) {
		fragment = baseFragment;
		message = msg;
	}

	@Override
	public void run() {
		CommonUtil.showToast(fragment.getActivity(), message);
	}
}
