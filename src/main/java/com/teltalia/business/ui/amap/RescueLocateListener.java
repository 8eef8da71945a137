/*
 * Click handler like LocateListener, but it takes its coordinates from aMap.j() rather than a
 * stored location. Both aMap and the value of j() must be non-null; the position then goes through
 * CoordConverter.toLatLng and q.a at 16.0F to aMap.b.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps2d.q;

class RescueLocateListener implements OnClickListener {
    final RescueActivity activity;
    
    RescueLocateListener(RescueActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if(null==activity.aMap||null==activity.aMap.j()){
	        return ;
	    }        
        activity.aMap.b(q.a(CoordConverter.toLatLng(activity.aMap.j().getLatitude(), activity.aMap.j().getLongitude()), 16.0F));
    }
}
