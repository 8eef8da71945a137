package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for the AMap search SDK's DrivePath: a {@link Path} found by a drive route query. */
public class DrivePath extends Path {
    public DrivePath(List<LatLonPoint> points) {
        super(points);
    }
}
