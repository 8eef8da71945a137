package com.amap.api.maps2d.a;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.a_2;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.e;
import com.amap.api.maps2d.model.f;
import com.amap.api.maps2d.q;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap 2D map SDK's RouteOverlay (obfuscated {@code g}), the base of the route
 * overlays: it draws a route's path on a map with a start marker (green), an end marker (red) and
 * markers on the path's inner points. {@code a()} = addToMap, {@code d()} = removeFromMap,
 * {@code c()} = zoomToSpan, {@code a(boolean)} = setNodeIconVisibility (the inner points).
 */
public class g {
    private static final int ZOOM_PADDING = 50;

    protected final Context context;
    protected final a_2 map;
    protected final Path path;
    protected final LatLonPoint start;
    protected final LatLonPoint end;
    private final int lineColor;
    private final List<f> markers = new ArrayList<f>();
    private Polyline line;
    private boolean nodeIconsVisible = true;

    protected g(Context context, a_2 map, Path path, LatLonPoint start, LatLonPoint end, int lineColor) {
        this.context = context;
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
        this.lineColor = lineColor;
    }

    public void a(boolean visible) {
        nodeIconsVisible = visible;
        redrawIfShown();
    }

    public void a() {
        d();
        List<LatLng> points = points();
        if (points.size() >= 2) {
            line = map.addPolyline(points, lineColor);
        }
        if (innerIconsVisible()) {
            for (int i = 1; i < points.size() - 1; i++) {
                addMarker(points.get(i), 210f);
            }
        }
        if (start != null) {
            addMarker(toLatLng(start), 120f);
        }
        if (end != null) {
            addMarker(toLatLng(end), 0f);
        }
    }

    public void d() {
        for (f marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    public void c() {
        List<LatLng> points = points();
        if (points.isEmpty()) {
            return;
        }
        e builder = new e();
        for (LatLng point : points) {
            builder.a(point);
        }
        map.b(q.a(builder.a(), ZOOM_PADDING));
    }

    /** Whether the markers on the path's inner points are drawn. */
    protected boolean innerIconsVisible() {
        return nodeIconsVisible;
    }

    protected void redrawIfShown() {
        if (line != null || !markers.isEmpty()) {
            a();
        }
    }

    private void addMarker(LatLng position, float hue) {
        f marker = map.a(new MarkerOptions().a(0.5f, 0.5f).a(com.amap.api.maps2d.model.a_2.a(hue)));
        marker.a(position);
        markers.add(marker);
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<LatLng>();
        if (path != null) {
            for (LatLonPoint point : path.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        if (points.isEmpty() && start != null && end != null) {
            points.add(toLatLng(start));
            points.add(toLatLng(end));
        }
        return points;
    }

    static int color(int r, int gr, int b) {
        return Color.rgb(r, gr, b);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
