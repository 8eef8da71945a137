package com.d.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** baoyz SwipeMenuListView's {@code SwipeMenu}: the items of one row's menu. */
public class a_2 {
	private final Context context;
	private final List<d_2> items = new ArrayList<>();
	private int viewType;

	public a_2(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/** {@code addMenuItem(SwipeMenuItem)}. */
	public void a(d_2 item) {
		items.add(item);
	}

	public void removeMenuItem(d_2 item) {
		items.remove(item);
	}

	public List<d_2> getMenuItems() {
		// This gives a read-only view, while baoyz's SwipeMenu returns its own list, which callers
		// can change.
		return Collections.unmodifiableList(items);
	}

	public d_2 getMenuItem(int index) {
		return items.get(index);
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
