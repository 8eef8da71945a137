/*
 * Selects the today tab of FragmentMyOrder. It colours that tab as selected and the by-day and
 * by-month tabs with the label colour, then calls showToday to switch the content.
 */
package com.teltalia.business.ui.myorder;

import android.view.View;

import com.teltalia.business.R;

class TodayTabListener implements View.OnClickListener {
    final FragmentMyOrder fragment;

	TodayTabListener(FragmentMyOrder order) {
		this.fragment = order;
	}

	@Override
	public void onClick(View v) {
		fragment.byDayTab.setTextColor(fragment.getResources().getColor(R.color.order_list_label));
		fragment.byMonthTab.setTextColor(fragment.getResources().getColor(R.color.order_list_label));
		fragment.todayTab.setTextColor(fragment.getResources().getColor(R.color.my_order_tab_selected));
		fragment.showToday();
	}
}
