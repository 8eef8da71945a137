package com.amap.api.maps2d.a;

import android.content.Context;

import com.amap.api.maps2d.a_2;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

/** Stand-in for the AMap 2D map SDK's BusRouteOverlay (obfuscated {@code b_2}): a bus path, drawn green. */
public class b_2 extends g {
    public b_2(Context context, a_2 map, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, path, start, end, color(0, 150, 80));
    }
}
