/*
 * Holds the text view of one hot-word row and tags the row with itself so the adapter can reuse
 * it.
 */
package com.teltalia.business.ui.search;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

class HotwordsViewHolder {
	final HotwordsAdapter adapter;
	TextView textView;

	public HotwordsViewHolder(HotwordsAdapter adapter, View view) {
		this.adapter = adapter;
		textView = (TextView) view.findViewById(R.id.search_hotword);
		view.setTag(this);
	}
}
