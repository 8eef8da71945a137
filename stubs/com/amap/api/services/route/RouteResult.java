package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's route result base: the queried start ({@code d()}) and target
 * ({@code e()}) and the paths found.
 */
public class RouteResult<P extends Path> {
    private final LatLonPoint start;
    private final LatLonPoint target;
    protected final List<P> paths;

    protected RouteResult(LatLonPoint start, LatLonPoint target, List<P> paths) {
        this.start = start;
        this.target = target;
        this.paths = Collections.unmodifiableList(new ArrayList<P>(paths));
    }

    /** getStartPos */
    public LatLonPoint d() {
        return start;
    }

    /** getTargetPos */
    public LatLonPoint e() {
        return target;
    }
}
