package com.amap.api.maps2d.a;

import android.content.Context;

import com.amap.api.maps2d.a_2;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/** Stand-in for the AMap 2D map SDK's WalkRouteOverlay (obfuscated {@code e}): a walking path, drawn orange. */
public class e extends g {
    public e(Context context, a_2 map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, path, start, end, color(240, 130, 0));
    }
}
