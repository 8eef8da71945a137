/*
 * Declares one callback, onRetry, which RetryRunnable prefers over the fragment's own callback.
 */
package com.yx.ui.base.widgets;

public interface RetryListener {
	void onRetry();
}
