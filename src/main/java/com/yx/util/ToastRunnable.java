/*
 * Holds a message and, when run, shows it as a short toast with the application instance as
 * context.
 */
package com.yx.util;

import com.teltalia.business.YxApplication;

/**
 * Toast线程运行类。
 */
class ToastRunnable implements Runnable {
	private final String message;

	ToastRunnable(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		CommonUtil.showToast(YxApplication.getInstance(), this.message);
	}
}
