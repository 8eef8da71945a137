package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for the AMap search SDK's DriveRouteResult; {@code a()} = getPaths. */
public class DriveRouteResult extends RouteResult<DrivePath> {
    public DriveRouteResult(LatLonPoint start, LatLonPoint target, List<DrivePath> paths) {
        super(start, target, paths);
    }

    public List<DrivePath> a() {
        return paths;
    }
}
