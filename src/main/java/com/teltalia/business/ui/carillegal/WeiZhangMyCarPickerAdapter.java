package com.teltalia.business.ui.carillegal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;

import java.util.List;

public class WeiZhangMyCarPickerAdapter extends BaseAdapter {
	private static String TAG = "WeiZhangMyCarPickerAdapter";

	Context context;
	public List<String> cities;

	public WeiZhangMyCarPickerAdapter(Context c, List<String> cities) {
		this.context = c;
		this.cities = cities;
	}

	public String getCity(int i) {
		return cities.get(i);
	}

	@Override
	public int getCount() {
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
			new WeiZhangMyCarPickerHolder(this, convertView);
		}
		// Every row made here received its holder as tag at inflation, so this cast holds for
		// recycled views.
		WeiZhangMyCarPickerHolder holder = (WeiZhangMyCarPickerHolder) convertView
				.getTag();
		holder.label.setText(getCity(position));
		return convertView;
	}
}
