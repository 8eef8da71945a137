package com.amap.api.maps2d.model;

/**
 * Stand-in for the AMap 2D map SDK's BitmapDescriptorFactory (obfuscated {@code a_2}):
 * {@code a()} = defaultMarker (red), {@code a(hue)} = defaultMarker(hue).
 */
public final class a_2 {
    private a_2() {
    }

    public static BitmapDescriptor a() {
        return a(0f);
    }

    public static BitmapDescriptor a(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(hue);
    }
}
