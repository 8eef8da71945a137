package com.teltalia.business.ui.carillegal;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

/**
 * Caches the row's label view and stores itself as that view's tag.
 */
class WeiZhangCityHolder {
	final WeiZhangCityAdapter adapter;
	TextView label = null;

	public WeiZhangCityHolder(WeiZhangCityAdapter adapter, View view) {
		this.adapter = adapter;
		label = (TextView) view.findViewById(R.id.header_bar_title);
		view.setTag(this);
	}

}
