/*
 * Selects the by-day tab of FragmentMyOrder. It paints that tab in the selected colour and the
 * today and by-month tabs in the label colour, then calls showByDay to switch the content.
 */
package com.teltalia.business.ui.myorder;

import android.view.View;

import com.teltalia.business.R;

class ByDayTabListener implements View.OnClickListener {
	final FragmentMyOrder fragment;

	ByDayTabListener(FragmentMyOrder order) {
		this.fragment = order;
	}

	@Override
	public void onClick(View v) {
		fragment.byDayTab.setTextColor(fragment.getResources().getColor(R.color.my_order_tab_selected));
		fragment.byMonthTab.setTextColor(fragment.getResources().getColor(R.color.order_list_label));
		fragment.todayTab.setTextColor(fragment.getResources().getColor(R.color.order_list_label));
		fragment.showByDay();
	}
}
