package com.teltalia.business.ui.carillegal;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

/**
 * Keeps the row's label view and registers itself as that view's tag.
 */
class WeiZhangMyCarPickerHolder {
	final WeiZhangMyCarPickerAdapter adapter;
	TextView label = null;

	public WeiZhangMyCarPickerHolder(WeiZhangMyCarPickerAdapter adapter,
			View view) {
		this.adapter = adapter;
		label = (TextView) view.findViewById(R.id.header_bar_title);
		view.setTag(this);
	}

}
