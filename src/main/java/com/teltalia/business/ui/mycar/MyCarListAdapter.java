/*
 * Backs a list view with a caller-supplied list of CarItem, showing each item's car name and pai
 * value in a row inflated from mycar_list_item. Rows are recycled: a newly inflated row stores its
 * two TextViews in a MyCarViewHolder kept as the view's tag, and a recycled row reads them back
 * from that tag instead of looking them up again.
 */
package com.teltalia.business.ui.mycar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ikantu.net.bean.base.CarItem;

import java.util.List;

public class MyCarListAdapter extends BaseAdapter{
	
	/**
	 * The caller's list is kept by reference, so later changes to it show up only after the
	 * adapter is notified; a null list fails in getCount.
	 */
	private List<CarItem> carList;
	private String TAG = "MyCarListAdapter";
	private LayoutInflater inflater;

	public MyCarListAdapter(Context context, List<CarItem> list) {
		inflater = LayoutInflater.from(context);
		carList = list;
	}

	@Override
	public int getCount() {
	     
		return carList.size();
	}

	@Override
	public Object getItem(int position) {
		return  carList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to a row only while the list order
		// is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyCarViewHolder holder  = null;
		if (convertView == null){
			// Inflated with no parent, so the ListView supplies the row's layout parameters.
			convertView  = inflater.inflate(R.layout.mycar_list_item, null);
			holder  = new MyCarViewHolder(this);
			holder.paiView  = (TextView) convertView.findViewById(R.id.pai);
			holder.carNameView = (TextView) convertView.findViewById(R.id.carname);
			convertView.setTag(holder);
		}else{
			holder = (MyCarViewHolder) convertView.getTag();
		}
		holder.carNameView.setText(carList.get(position).getCarname());
		holder.paiView.setText(carList.get(position).getPai());
		return convertView;
	}
}
