package com.amap.api.maps2d.a;

import android.content.Context;

import com.amap.api.maps2d.a_2;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

/**
 * Stand-in for the AMap 2D map SDK's DrivingRouteOverlay (obfuscated {@code c_2}): a driving path,
 * drawn blue. Its inner points are the query's pass points, so their markers follow
 * {@code b(boolean)} (setThroughPointIconVisibility) as well as the node switch.
 */
public class c_2 extends g {
    private boolean throughIconsVisible = true;

    public c_2(Context context, a_2 map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, path, start, end, color(30, 100, 230));
    }

    public void b(boolean visible) {
        throughIconsVisible = visible;
        redrawIfShown();
    }

    @Override
    protected boolean innerIconsVisible() {
        return super.innerIconsVisible() && throughIconsVisible;
    }
}
