package com.amap.api.maps2d.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the AMap 2D map SDK's Polyline: points joined by straight lines in one colour. */
public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final Runnable onRemove;

    public Polyline(List<LatLng> points, int color, Runnable onRemove) {
        this.points = Collections.unmodifiableList(new ArrayList<LatLng>(points));
        this.color = color;
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        onRemove.run();
    }
}
