package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's RegeocodeQuery (obfuscated {@code g}): a point, a search
 * radius in metres and the coordinate type; {@code a()} = getPoint.
 */
public class g {
    private final LatLonPoint point;
    final float radius;
    final String latLonType;

    public g(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint a() {
        return point;
    }
}
