package com.amap.api.maps2d.model;

/**
 * Stand-in for the AMap 2D map SDK's MarkerOptions: {@code a(u, v)} = anchor (fractions of the
 * icon, default bottom centre), {@code a(BitmapDescriptor)} = icon (default red marker).
 */
public final class MarkerOptions {
    float anchorU = 0.5f;
    float anchorV = 1f;
    BitmapDescriptor icon;

    public MarkerOptions a(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions a(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }
}
