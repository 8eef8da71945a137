/*
 * Item callback that calls searchRoute with two LatLonPoints: one from currentLocation and one
 * from the selected entry in the static markerItems. If any input is missing, it shows the
 * search_route_warn toast.
 */
package com.teltalia.business.ui.amap;

import com.amap.api.services.core.LatLonPoint;
import com.teltalia.business.R;
import com.yx.ui.base.widgets.ItemCallback;
import com.yx.util.ToastUtil;

class RouteSearchListener implements ItemCallback {
	
	final AmapMapViewActivity activity;
	
	RouteSearchListener(AmapMapViewActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public void onClick(int currentItemPosition) {
    // The checks match DrivingRouteListener, but failure shows search_route_warn rather than
    // search_route_mark_warn; currentItemPosition is ignored.
    if (activity.currentLocation != null && AmapMapViewActivity.markerItems.size() > 0
        && activity.selectedMarkerId != null)
      activity.searchRoute(new LatLonPoint(activity.currentLocation.getLatitude(),
          activity.currentLocation.getLongitude()), new LatLonPoint(
          AmapMapViewActivity.markerItems.get(activity.selectedMarkerId).getLatitude(),
          AmapMapViewActivity.markerItems.get(activity.selectedMarkerId).getLongitude()));
    else
      ToastUtil.showToast(activity.getHostActivity(), R.string.search_route_warn);
  }
}
