/*
 * Hands the stored string to the callback's a method when run, so the call can be deferred to
 * another thread or handler; a d_2 thrown there is printed and dropped.
 */
package com.yx.h5;

import b.a.a.c_2;
import b.a.a.d_2;

/**
 * <pre>
 * 回调线程
 * </pre>
 */
class CallbackRunnable implements Runnable {

	private final c_2 callback;
	private final String data;

	CallbackRunnable(c_2 callback, String data) {
		this.callback = callback;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			this.callback.a(this.data);
		} catch (d_2 e) {
			e.printStackTrace();
		}
	}

}
