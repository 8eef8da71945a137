/*
 * Opens the shared grid popup with the cities of the province currently shown in provinceView,
 * placed under the city view. When the loaded metadata has no city for that province, a click does
 * nothing.
 */
package com.teltalia.business.ui.carillegal;

import android.view.View;

import java.util.List;

class CityClickListener implements View.OnClickListener {
	
	final WeiZhangActivity activity;
	
	CityClickListener(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		List<String> list = activity.getCityList(activity.weizhangList, activity.provinceView.getText().toString());
		if (list.size() > 0) {
			activity.showGridList(list, activity.cityItemClickListener);
			activity.popupWindow.showView(activity.contentView, activity.gridPopupView,false);
			int[] location = new int[2];
			activity.cityView.getLocationInWindow(location);
			// The x offset is fixed at 50 instead of coming from the view; only y follows the city
			// view.
			location[0] = 50;
			location[1] += activity.cityView.getHeight();
			activity.popupWindow.showAtLocation(location);
		}
	}
	
}
