package com.teltalia.business.ui.carillegal;

import android.widget.TextView;

/**
 * Cached text views for one result row, filled in by the adapter.
 */
class WeiZhangSearchItemHolder {
	TextView area, act, fen, money;

	final WeiZhangSearchListAdapter adapter;

	WeiZhangSearchItemHolder(WeiZhangSearchListAdapter adapter) {
		this.adapter = adapter;
	}
}
