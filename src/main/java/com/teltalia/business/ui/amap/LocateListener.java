/*
 * Click handler that converts the activity's current latitude and longitude with
 * CoordConverter.toLatLng, passes the result with 16.0F to q.a, and hands that on to aMap.b.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps2d.q;

class LocateListener implements OnClickListener {	    	
  final AmapMapViewActivity activity;    	
    	
  LocateListener(AmapMapViewActivity activity) {
    this.activity = activity;
  }
    	
  @Override
  public void onClick(View v) {
    // The click does nothing until both aMap and currentLocation are non-null.
    if (activity.aMap != null && activity.currentLocation != null) {
      activity.aMap.b(q.a(CoordConverter.toLatLng(activity.currentLocation.getLatitude(),
          activity.currentLocation.getLongitude()), 16.0F));
    }
  }
}
