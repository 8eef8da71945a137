package com.amap.api.maps2d.model;

/**
 * Stand-in for the AMap 2D map SDK's LatLngBounds.Builder (obfuscated {@code e}): {@code a(LatLng)}
 * = include, {@code a()} = build (the smallest box holding every included point).
 */
public class e {
    private double south = Double.NaN;
    private double north;
    private double west;
    private double east;

    public e a(LatLng point) {
        if (Double.isNaN(south)) {
            south = north = point.latitude;
            west = east = point.longitude;
        } else {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        return this;
    }

    public LatLngBounds a() {
        if (Double.isNaN(south)) {
            throw new IllegalStateException("no included points");
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
}
