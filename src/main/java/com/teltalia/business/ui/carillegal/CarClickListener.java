/*
 * Handles clicks on the car row: it fills the shared list popup with the user's car labels and
 * opens it directly under the car picker view.
 */
package com.teltalia.business.ui.carillegal;

import android.view.View;

class CarClickListener implements View.OnClickListener {

	final WeiZhangActivity activity;
	CarClickListener(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showListPopup(activity.getCarNames(), activity.carItemClickListener);// 显示列表pop
		activity.popupWindow.showView(activity.contentView, activity.listPopupView,false);
		int[] location = new int[2];
		activity.carPickerView.getLocationInWindow(location);
		// getLocationInWindow gives the view's top edge, so adding its height moves the popup to
		// the bottom edge.
		location[1] += activity.carPickerView.getHeight();
		activity.popupWindow.showAtLocation(location);

		
		
	}
	
}
