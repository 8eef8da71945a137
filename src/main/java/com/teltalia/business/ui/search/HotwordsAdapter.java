/*
 * Adapter that shows one text row per Hotwords entry. setHotwords must run before the list view
 * asks for a count, because getCount and getView read the list with no null check. Rows are
 * inflated once and then reused, and getView reads the holder back from the row's tag.
 */
package com.teltalia.business.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.Hotwords;
import com.yx.util.LogUtil;

import java.util.List;

class HotwordsAdapter extends BaseAdapter {

	private static String logTag = "SearchGridViewAdapter";

	private List<Hotwords> hotwords;

	Context context;

	public HotwordsAdapter(Context context) {
		this.context = context;
	}

	public Hotwords getHotwordAt(int position) {
		return hotwords.get(position);
	}

	public void setHotwords(List<Hotwords> hotwords) {
		this.hotwords = hotwords;
	}

	@Override
	public int getCount() {
		LogUtil.debug(logTag, " size=" + hotwords.size());
		return hotwords.size();
	}

	@Override
	public Object getItem(int position) {
		return getHotwordAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = View
					.inflate(context, R.layout.item_search_hotwords, null);
			// The holder stores itself as the view's tag in its constructor, so the returned
			// object does not need to be kept here.
			new HotwordsViewHolder(this, convertView);
		}

		HotwordsViewHolder holder = (HotwordsViewHolder) convertView
				.getTag();

		holder.textView.setText(getHotwordAt(position).getHotwords());

		return convertView;
	}

}
