package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for the AMap search SDK's BusRouteResult; {@code b()} = getPaths. */
public class BusRouteResult extends RouteResult<BusPath> {
    public BusRouteResult(LatLonPoint start, LatLonPoint target, List<BusPath> paths) {
        super(start, target, paths);
    }

    public List<BusPath> b() {
        return paths;
    }
}
