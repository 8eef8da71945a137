/*
 * Item callback that opens navigation with openAmapNavi, from the activity's current location to
 * the selected entry in the static markerItems. If any precondition is missing, it shows the
 * search_route_mark_warn toast instead.
 */
package com.teltalia.business.ui.amap;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.ItemCallback;
import com.yx.util.ToastUtil;

class DrivingRouteListener implements ItemCallback {
	
	final AmapMapViewActivity activity;
	
	DrivingRouteListener(AmapMapViewActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public void onClick(int currentItemPosition) {
    // All three must hold: a current location, a non-empty markerItems and a non-null
    // selectedMarkerId. currentItemPosition is ignored, so every item acts the same way.
    if (activity.currentLocation != null && AmapMapViewActivity.markerItems.size() > 0
        && activity.selectedMarkerId != null)
      activity.openAmapNavi(activity.currentLocation.getLatitude(),
          activity.currentLocation.getLongitude(), 
          AmapMapViewActivity.markerItems.get(activity.selectedMarkerId).getLatitude(),
          AmapMapViewActivity.markerItems.get(activity.selectedMarkerId).getLongitude());
    else
      ToastUtil.showToast(activity.getHostActivity(), R.string.search_route_mark_warn);
  }
}
