/*
 * Holds the date, count and amount text views of one by-month row. bindViews finds them in the
 * inflated row, puts them in a new holder and sets that holder as the row's tag.
 * OrderByMonthAdapter.getView reads the holder back through getTag.
 */
package com.teltalia.business.ui.myorder;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

public class MonthViewHolder {
	TextView dateText;
	TextView countText;
	TextView amountText;
	View itemView;
	final OrderByMonthAdapter adapter;

	public MonthViewHolder(OrderByMonthAdapter a) {
		this.adapter = a;
	}
	
	public void bindViews(View view) {
		MonthViewHolder viewHolder = new MonthViewHolder(adapter);
		viewHolder.itemView = view;
		viewHolder.dateText = (TextView)view.findViewById(R.id.list_time_header);
		viewHolder.countText = (TextView)view.findViewById(R.id.list_order_count);
		viewHolder.amountText = (TextView)view.findViewById(R.id.list_order_amount);
		view.setTag(viewHolder);
	}
}
