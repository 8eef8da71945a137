/*
 * Holds the date, count and amount text views of one by-day row. bindViews looks them up in the
 * inflated row, stores them in a new holder and sets that holder as the row's tag.
 * OrderByDayAdapter.getView reads the holder back with getTag.
 */
package com.teltalia.business.ui.myorder;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

public class DayViewHolder {
	TextView dateText;
	TextView countText;
	TextView amountText;
	View itemView;
	final OrderByDayAdapter adapter;

	public DayViewHolder(OrderByDayAdapter a) {
		this.adapter = a;
	}
	
	public void bindViews(View view) {
		DayViewHolder viewHolder = new DayViewHolder(adapter);
		viewHolder.itemView = view;
		viewHolder.dateText = (TextView)view.findViewById(R.id.list_time_header);
		viewHolder.countText = (TextView)view.findViewById(R.id.list_order_count);
		viewHolder.amountText = (TextView)view.findViewById(R.id.list_order_amount);
		view.setTag(viewHolder);
	}
}
