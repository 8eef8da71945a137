package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/** Stand-in for the library's {@code PullToRefreshListView}: pull-to-refresh around a ListView. */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// The library gives the inner list the fixed id android.R.id.list.
		listView.setId(android.R.id.list);
		// As the library does, the list's first row is the frame of its (hidden) loading header, not
		// selectable, so the adapter's rows start at list position 1.
		listView.addHeaderView(new FrameLayout(context), null, false);
		return listView;
	}
}
