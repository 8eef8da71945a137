package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's route path base: the points of the path in order and its
 * length in metres, the sum of the straight segments between the points.
 */
public class Path {
    private final List<LatLonPoint> polyline;
    private final float distance;

    protected Path(List<LatLonPoint> points) {
        polyline = Collections.unmodifiableList(new ArrayList<LatLonPoint>(points));
        float sum = 0f;
        for (int i = 1; i < points.size(); i++) {
            sum += points.get(i - 1).distanceTo(points.get(i));
        }
        distance = sum;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }
}
