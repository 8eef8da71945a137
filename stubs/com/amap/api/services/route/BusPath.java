package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for the AMap search SDK's BusPath: a {@link Path} found by a bus route query. */
public class BusPath extends Path {
    public BusPath(List<LatLonPoint> points) {
        super(points);
    }
}
