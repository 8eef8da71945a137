package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's RouteSearch ({@code a(d_2)} = setRouteSearchListener,
 * {@code b(query)} = calculate*RouteAsync). No service is asked: the one path found runs in a
 * straight segment from start to target (through the drive query's pass points, when given), and
 * its distance is the straight-line distance. The answer is posted to the caller's looper with
 * error code 0; a query without both points answers with no path.
 */
public class RouteSearch {
    private final Handler handler;
    private d_2 listener;

    public RouteSearch(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void a(d_2 listener) {
        this.listener = listener;
    }

    public void b(BusRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final List<BusPath> paths = new ArrayList<BusPath>();
        if (ft.complete()) {
            paths.add(new BusPath(Arrays.asList(ft.from, ft.to)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new BusRouteResult(ft.from, ft.to, paths), 0);
                }
            }
        });
    }

    public void b(DriveRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final List<DrivePath> paths = new ArrayList<DrivePath>();
        if (ft.complete()) {
            List<LatLonPoint> points = new ArrayList<LatLonPoint>();
            points.add(ft.from);
            if (query.passedBy != null) {
                points.addAll(query.passedBy);
            }
            points.add(ft.to);
            paths.add(new DrivePath(points));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new DriveRouteResult(ft.from, ft.to, paths), 0);
                }
            }
        });
    }

    public void b(WalkRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final List<WalkPath> paths = new ArrayList<WalkPath>();
        if (ft.complete()) {
            paths.add(new WalkPath(Arrays.asList(ft.from, ft.to)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new WalkRouteResult(ft.from, ft.to, paths), 0);
                }
            }
        });
    }

    /** Start and target of a route query. */
    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        boolean complete() {
            return from != null && to != null;
        }
    }

    /** Bus query: points, mode, city, whether night lines count. */
    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final String city;
        final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }
    }

    /** Drive query: points, mode, pass points, areas to avoid, road to avoid. */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedBy;
        final List<List<LatLonPoint>> avoidPolygons;
        final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    /** Walk query: points and mode. */
    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }
}
