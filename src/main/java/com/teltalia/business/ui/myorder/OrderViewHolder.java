/*
 * Holds the title, date, price and detail-button views of one order row. bindViews finds them in
 * the inflated row, stores them in a new holder and sets that holder as the row's tag.
 * MyOrderAdapter.getView reads the holder back with getTag.
 */
package com.teltalia.business.ui.myorder;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

public class OrderViewHolder {
	TextView titleText;
	TextView dateText;
	TextView detailButton;
	TextView priceText;
	View itemView;

	public void bindViews(View view) {
		OrderViewHolder viewHolder = new OrderViewHolder();
		viewHolder.itemView = view;
		viewHolder.titleText = (TextView)view.findViewById(R.id.list_order_title);
		viewHolder.dateText = (TextView)view.findViewById(R.id.list_order_date);
		viewHolder.priceText = (TextView)view.findViewById(R.id.list_order_price);
		viewHolder.detailButton = (TextView)view.findViewById(R.id.list_order_detail);
		view.setTag(viewHolder);
	}
}
