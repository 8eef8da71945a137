/*
 * Shows by-month order statistics in a ListView, one row per StatisticItem with its date, order
 * count and total amount. It uses the same layout as the by-day list, holds a MonthViewHolder in
 * each row's tag, and reuses rows the list passes back. clearItems empties the caller's own list,
 * and getCount needs setItems to have run first.
 */
package com.teltalia.business.ui.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.yx.ikantu.net.bean.base.StatisticItem;
import com.yx.util.LogUtil;

import java.util.List;

public class OrderByMonthAdapter extends BaseAdapter {
	private String TAG = "OrderListAdapter_byMon";
	private List<StatisticItem> items;
	private LayoutInflater inflater = null;
	Context context;
	private View itemView;
	
	public OrderByMonthAdapter(Context c) {
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = c;
	}
	
	private void bindItem(MonthViewHolder viewHolder, StatisticItem item) {
		LogUtil.debug(TAG, "bindListItemData");
		
		viewHolder.dateText.setText(item.getDate());
		viewHolder.amountText.setText(context.getResources().getString(R.string.order_list_summary_amount) 
				+ "￥ " + item.getAmount());
		viewHolder.countText.setText(context.getResources().getString(R.string.order_list_summary_count)
				+ item.getCount());
		// Each bind replaces the count text's listener, so a reused row opens the item it
		// currently shows.
		viewHolder.countText.setOnClickListener(new MonthItemClickListener(this, item));
	}
	
	
	private View createItemView() {
		checkInflater();
		itemView = inflater.inflate(R.layout.stats_order_by_date_view, null);
		MonthViewHolder holder = new MonthViewHolder(this);
		holder.bindViews(itemView);
		return itemView;
	}
	
	
	private void checkInflater() {
		if(inflater != null)
			return;
		else
			throw new NullPointerException("layoutinflater cannot be null!!");
	}

	
	public void clearItems() {
		if(items!= null) {
			items.clear();
		}
	}

	
	public void setItems(List<StatisticItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		StatisticItem item;
		if(convertView == null) {
			rowView = createItemView();
		} else {
			rowView = convertView;
		}
		
		MonthViewHolder viewHolder = (MonthViewHolder) rowView.getTag();
		// BaseAdapter reports one view type by default, so offset is 0 and position 1 maps
		// straight to items index 1.
		int offset = getViewTypeCount() -1;
		int itemIndex = position - offset;
		item = items.get(itemIndex);
		bindItem(viewHolder, item);
		
		return rowView;
	}

}
