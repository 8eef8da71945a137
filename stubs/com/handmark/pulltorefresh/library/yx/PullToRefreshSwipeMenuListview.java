package com.handmark.pulltorefresh.library.yx;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * The app's own pull-to-refresh wrapper (package {@code library.yx}) around the swipe-menu list
 * {@code com.d.a.g}; {@link #getRefreshableView()} returns that list.
 */
public class PullToRefreshSwipeMenuListview extends PullToRefreshAdapterViewBase<com.d.a.g> {

	public PullToRefreshSwipeMenuListview(Context context) {
		super(context);
	}

	public PullToRefreshSwipeMenuListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshSwipeMenuListview(Context context, Mode mode) {
		super(context, mode);
	}

	@Override
	protected com.d.a.g createRefreshableView(Context context, AttributeSet attrs) {
		com.d.a.g listView = new com.d.a.g(context);
		listView.setId(android.R.id.list);
		return listView;
	}
}
