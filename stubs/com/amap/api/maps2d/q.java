package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

/**
 * Stand-in for the AMap 2D map SDK's CameraUpdateFactory (obfuscated {@code q}):
 * {@code a(LatLng, zoom)} = newLatLngZoom, {@code a(LatLngBounds, padding)} = newLatLngBounds.
 */
public final class q {
    private q() {
    }

    public static CameraUpdate a(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    public static CameraUpdate a(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, 0f, bounds, padding);
    }
}
