package com.amap.api.maps2d.model;

import android.graphics.Color;

/** Stand-in for the AMap 2D map SDK's BitmapDescriptor: here a marker drawn in one hue. */
public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    /** The hue in degrees, 0 to 360. */
    public float getHue() {
        return hue;
    }

    /** The colour the marker is drawn in. */
    public int getColor() {
        return Color.HSVToColor(new float[] {hue, 1f, 1f});
    }
}
