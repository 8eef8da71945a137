/*
 * Opens OrderListActivity for one by-day statistic row when its count is clicked. The row's date
 * is passed as both the date and title extras, with group set to today, and the activity is
 * started from the adapter's context.
 */
package com.teltalia.business.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yx.ikantu.net.bean.base.StatisticItem;

class DayItemClickListener implements View.OnClickListener {
	final OrderByDayAdapter adapter;
	private final StatisticItem item;

	DayItemClickListener(OrderByDayAdapter a, StatisticItem item) {
		adapter = a;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("date", item.getDate());
		bundle.putString("group", "today");
		bundle.putString("title", item.getDate());
		intent.putExtras(bundle);
		intent.setClass(adapter.context, OrderListActivity.class);
		adapter.context.startActivity(intent);
	}
}
