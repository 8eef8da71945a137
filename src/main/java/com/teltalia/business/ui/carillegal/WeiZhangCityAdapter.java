/*
 * Feeds a list of city name strings to an AdapterView, showing each one in a row inflated from a
 * shared item layout. Rows are recycled: a new row gets a WeiZhangCityHolder that stores itself as
 * the view's tag, and each bind reads that tag back to set the label.
 */
package com.teltalia.business.ui.carillegal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.yx.util.LogUtil;

import java.util.List;

class WeiZhangCityAdapter extends BaseAdapter {
	private static String TAG = "WeiZhangCityAdapter";

	Context context;
	private List<String> cities;

	public WeiZhangCityAdapter(Context c, List<String> cities) {
		this.context = c;
		this.cities = cities;
	}

	public String getCity(int i) {
		return cities.get(i);
	}

	@Override
	public int getCount() {
		LogUtil.debug(TAG, " size=" + cities.size());
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.city_default_item,
					null);
			// the holder attaches itself to the view as its tag
			new WeiZhangCityHolder(this, convertView);
		}
		// The cast holds because every row this adapter creates got its holder as tag when it was
		// inflated.
		WeiZhangCityHolder holder = (WeiZhangCityHolder) convertView.getTag();
		holder.label.setText(getCity(position));
		return convertView;
	}
}
