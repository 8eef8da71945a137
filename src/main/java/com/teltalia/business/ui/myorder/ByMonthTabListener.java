/*
 * Selects the by-month tab of FragmentMyOrder. It colours that tab as selected and the by-day and
 * today tabs with the label colour, then calls showByMonth to swap the shown content.
 */
package com.teltalia.business.ui.myorder;

import android.view.View;

import com.teltalia.business.R;

class ByMonthTabListener implements View.OnClickListener {
	final FragmentMyOrder fragment;

	ByMonthTabListener(FragmentMyOrder order) {
		this.fragment = order;
	}

	@Override
	public void onClick(View v) {
		fragment.byDayTab.setTextColor(fragment.getResources().getColor(R.color.order_list_label));
		fragment.byMonthTab.setTextColor(fragment.getResources().getColor(R.color.my_order_tab_selected));
		fragment.todayTab.setTextColor(fragment.getResources().getColor(R.color.order_list_label));
		fragment.showByMonth();
	}
}
