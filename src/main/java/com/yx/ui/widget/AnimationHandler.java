/*
 * Runs animation frames on the main looper of the button's context, so every frame executes on the
 * UI thread.
 */
package com.yx.ui.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the animation frames that UISwitchButton.postFrame queues.
 */
class AnimationHandler extends Handler {
	private static final int MSG_ANIMATE = 1000;
	AnimationHandler(UISwitchButton button) {
		super(button.getContext().getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message 1000 with a non-null obj is run; any other message is dropped.
		if (msg.what == MSG_ANIMATE && msg.obj != null) {
			((Runnable) msg.obj).run();
		}
	}
}
