package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for the AMap search SDK's WalkPath: a {@link Path} found by a walk route query. */
public class WalkPath extends Path {
    public WalkPath(List<LatLonPoint> points) {
        super(points);
    }
}
