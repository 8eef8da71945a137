package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for the AMap search SDK's WalkRouteResult; {@code a()} = getPaths. */
public class WalkRouteResult extends RouteResult<WalkPath> {
    public WalkRouteResult(LatLonPoint start, LatLonPoint target, List<WalkPath> paths) {
        super(start, target, paths);
    }

    public List<WalkPath> a() {
        return paths;
    }
}
