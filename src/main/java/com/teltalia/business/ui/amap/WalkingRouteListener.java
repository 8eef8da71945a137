/*
 * Item callback that matches DrivingRouteListener except that it calls openBaiduNavi, from the
 * current location to the selected entry in markerItems, and shows search_route_mark_warn if any
 * input is missing.
 */
package com.teltalia.business.ui.amap;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.ItemCallback;
import com.yx.util.ToastUtil;

class WalkingRouteListener implements ItemCallback {	    	
  final AmapMapViewActivity activity;
	WalkingRouteListener(AmapMapViewActivity activity) {
		this.activity = activity;
	}

  @Override
  public void onClick(int currentItemPosition) {
    // A current location, a non-empty markerItems and a non-null selectedMarkerId are all
    // required. currentItemPosition is not read.
    if (activity.currentLocation != null && AmapMapViewActivity.markerItems.size() > 0
        && activity.selectedMarkerId != null)
      activity.openBaiduNavi(activity.currentLocation.getLatitude(),
          activity.currentLocation.getLongitude(),
          AmapMapViewActivity.markerItems.get(activity.selectedMarkerId).getLatitude(),
          AmapMapViewActivity.markerItems.get(activity.selectedMarkerId).getLongitude());
    else
      ToastUtil.showToast(activity.getHostActivity(), R.string.search_route_mark_warn);
  }
}
