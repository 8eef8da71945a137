/*
 * Opens the shared grid popup with the distinct province names from the loaded metadata, placed
 * under the province view at x 50. When no metadata is loaded, a click shows nothing.
 */
package com.teltalia.business.ui.carillegal;

import android.view.View;

import java.util.List;

class ProvinceClickListener implements View.OnClickListener {
	final WeiZhangActivity activity;

	ProvinceClickListener(final WeiZhangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		List<String> list = activity.getProvinceList(activity.weizhangList);
		
		if (list.size() > 0) {
			
			// The same grid also serves city picks, so its adapter and item listener are replaced
			// here so that a pick updates the province.
			activity.showGridList(list, activity.provinceItemClickListener);
			activity.popupWindow.showView(activity.contentView,activity.gridPopupView, false);
			int[] location = new int[2];
			activity.provinceView.getLocationInWindow(location);
			location[1] += activity.provinceView.getHeight();
			location[0] = 50;
			activity.popupWindow.showAtLocation(location);
		}

		
	}
}
