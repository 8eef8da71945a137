package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the library's {@code PullToRefreshAdapterViewBase}: a pull-to-refresh wrapper
 * around an AbsListView. It listens to the list's scrolling and calls the
 * {@link OnLastItemVisibleListener} when the list comes to rest with its last item visible, as the
 * library does; {@link #scrollToLastItem()} does the same for a caller without touch events.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
		implements AbsListView.OnScrollListener {

	private boolean lastItemVisible;
	private AbsListView.OnScrollListener onScrollListener;
	private OnLastItemVisibleListener onLastItemVisibleListener;
	private View emptyView;

	public PullToRefreshAdapterViewBase(Context context) {
		this(context, (AttributeSet) null);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		getRefreshableView().setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(Context context, Mode mode) {
		this(context, (AttributeSet) null);
		setMode(mode);
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (onLastItemVisibleListener != null) {
			lastItemVisible = totalItemCount > 0
					&& firstVisibleItem + visibleItemCount >= totalItemCount - 1;
		}
		if (onScrollListener != null) {
			onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& onLastItemVisibleListener != null && lastItemVisible) {
			onLastItemVisibleListener.onLastItemVisible();
		}
		if (onScrollListener != null) {
			onScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * What a user's scroll to the end does: selects the last row and, once the list is at rest
	 * there, calls the {@link OnLastItemVisibleListener}.
	 *
	 * @return whether there was a last item to scroll to
	 */
	public boolean scrollToLastItem() {
		T list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		list.setSelection(adapter.getCount() - 1);
		onScroll(list, adapter.getCount() - 1, 1, adapter.getCount());
		onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		return true;
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		onLastItemVisibleListener = listener;
	}

	/** Another scroll listener; the wrapper keeps its own and passes the events on. */
	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		onScrollListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/**
	 * As in the library: the empty view is moved into the wrapper around the list (taken out of
	 * its current parent) and shown by the list while its adapter is empty.
	 */
	public final void setEmptyView(View newEmptyView) {
		FrameLayout wrapper = getRefreshableViewWrapper();
		if (emptyView != null && emptyView != newEmptyView) {
			wrapper.removeView(emptyView);
		}
		if (newEmptyView != null && newEmptyView.getParent() != wrapper) {
			newEmptyView.setClickable(true);
			ViewParent parent = newEmptyView.getParent();
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(newEmptyView);
			}
			wrapper.addView(newEmptyView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		getRefreshableView().setEmptyView(newEmptyView);
		emptyView = newEmptyView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		T list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
			return true;
		}
		return list.getFirstVisiblePosition() <= 0
				&& list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		T list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
			return true;
		}
		int last = list.getCount() - 1;
		View lastChild = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() >= last
				&& lastChild.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}
}
