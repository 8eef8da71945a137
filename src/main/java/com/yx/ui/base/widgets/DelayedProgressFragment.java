/*
 * Loading popup whose showing is delayed. attachView must run first: it inflates the layout and
 * takes a handler. Until then the handler is null, and showCenter schedules nothing. While the
 * popup is hidden, showCenter posts a ShowRunnable SHOW_DELAY_MS ahead. While it is showing,
 * showCenter instead reposts HideRunnable. dismiss cancels both runnables before closing.
 */
package com.yx.ui.base.widgets;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.teltalia.business.R;

/**
 * 当系统加载很快，需要等待一个时间间隔，如果在这个时间间隔内加载完毕，
 * 则dialog不显示；如果超过这个时间间隔系统仍未执行完，则显示加载dialog
 * 等待被隐藏。工作方式大致为： handler.postDelayed(runnable, delay)
 */
public class DelayedProgressFragment extends PopupDialog {

	// 单位ms
	protected static final int SHOW_DELAY_MS = 500;
	/**
	 * Delay before hiding when showCenter is called while the popup is already showing.
	 */
	protected static final int UPDATE_INTERVAL_MS = 15;

	/**
	 * Set in attachView from the anchor view, or a new Handler on the current thread. Null before
	 * attachView.
	 */
	private Handler handler;

	private ProgressBar progressBar;

	private Runnable hideRunnable = new HideRunnable(this);
	private Runnable showRunnable;

	public DelayedProgressFragment() {
		super();
	}

	/**
	 * Called by ShowRunnable once the delay has passed. It goes straight to the base showCenter,
	 * skipping the delay logic below.
	 */
	final void showInternal() {
		super.showCenter();
	}

	@Override
	public void showCenter() {
		// 如果dialog没有显示，延迟指定时间显示
		if (!isShowing()) {
			// Each call replaces any pending show with a new runnable, so dismiss cancels the
			// only pending show.
			if (handler != null) {
				handler.removeCallbacks(showRunnable);
			}
			showRunnable = new ShowRunnable(this);

			if (handler != null) {
				handler.postDelayed(showRunnable, SHOW_DELAY_MS);
			}
		} else { // 如果dialog已经处于显示中，则延迟隐藏
			if (handler != null) {
				handler.removeCallbacks(hideRunnable);
				// Each call pushes the hide back. For example, calls at 0 ms and 10 ms close the
				// popup at 25 ms.
				handler.postDelayed(hideRunnable, UPDATE_INTERVAL_MS);
			}
		}

	}

	public void attachView(View anchorView) {
		// Dismissing first cancels runnables pending on the old handler before the layout and
		// handler are replaced.
		dismiss();
		showLayout(anchorView, R.layout.yx_popup_dialog_loading, true);

		// View.getHandler returns null while the view is not attached to a window, hence the
		// fallback.
		handler = this.anchorView.getHandler();
		if (handler == null) {
			handler = new Handler();
		}

		progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
	}

	@Override
	public void dismiss() {
		if (handler != null) {
			handler.removeCallbacks(hideRunnable);
			handler.removeCallbacks(showRunnable);
		}

		super.dismiss();
	}

}
