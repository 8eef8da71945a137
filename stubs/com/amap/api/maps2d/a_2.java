package com.amap.api.maps2d;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MarkerOwner;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the AMap 2D map SDK's AMap (obfuscated {@code a_2}), the map object of a
 * {@link MapView}. It keeps its markers, lines and camera in memory: {@code a(k)} =
 * setOnMarkerClickListener, {@code a(r)} = setLocationSource, {@code a(c_2)} =
 * setInfoWindowAdapter, {@code k()} = getUiSettings, {@code b(boolean)} = setMyLocationEnabled,
 * {@code a(MarkerOptions)} = addMarker, {@code b(CameraUpdate)} = moveCamera, {@code a(CameraUpdate)}
 * = animateCamera (applied at once), {@code j()} = getMyLocation.
 * <p>
 * The camera uses the Web Mercator projection with 256-pixel tiles and zoom levels 3 to 19. A tap
 * on a marker calls the click listener; when that returns false (or there is none) the marker's
 * info window opens, built by the info-window adapter. While my-location is enabled and the view
 * is not paused, the location source is active and the fixes it passes become {@code j()}.
 */
public class a_2 {
    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 19f;
    private static final AtomicInteger NEXT_MARKER = new AtomicInteger(1);

    private final MapView view;
    private final List<f> markers = new ArrayList<f>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final v uiSettings = new v();
    private final Owner owner = new Owner();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10f;
    private CameraUpdate pendingUpdate;
    private k markerClickListener;
    private r locationSource;
    private c_2 infoWindowAdapter;
    private boolean myLocationEnabled;
    private boolean paused;
    private LocationFeed activeFeed;
    private Location myLocation;
    private f infoWindowMarker;

    a_2(MapView view) {
        this.view = view;
    }

    public void a(k listener) {
        markerClickListener = listener;
    }

    public void a(r source) {
        stopLocation();
        locationSource = source;
        updateLocation();
    }

    public void a(c_2 adapter) {
        infoWindowAdapter = adapter;
    }

    public v k() {
        return uiSettings;
    }

    public void b(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocation();
        view.invalidate();
    }

    public f a(MarkerOptions options) {
        f marker = new f("Marker" + NEXT_MARKER.getAndIncrement(), options, owner);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void b(CameraUpdate update) {
        applyCamera(update);
    }

    public void a(CameraUpdate update) {
        applyCamera(update);
    }

    public Location j() {
        return myLocation;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /** The markers on the map, oldest first. */
    public List<f> getMapScreenMarkers() {
        // Every marker is returned, including off-screen ones and those with no position yet,
        // while the SDK's getMapScreenMarkers returns only the markers in the visible map area.
        return Collections.unmodifiableList(new ArrayList<f>(markers));
    }

    /** The marker whose info window is open, or null. */
    public f getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** Draws a line through the points; the route overlays use it. */
    public Polyline addPolyline(List<LatLng> points, int color) {
        final Polyline[] made = new Polyline[1];
        made[0] = new Polyline(points, color, new Runnable() {
            @Override
            public void run() {
                polylines.remove(made[0]);
                view.invalidate();
            }
        });
        polylines.add(made[0]);
        view.invalidate();
        return made[0];
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<Polyline>(polylines));
    }

    /** Where a point is drawn in the view, in pixels. */
    public Point toScreenLocation(LatLng point) {
        PointF p = screenPoint(point);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    // --- view side ---

    PointF screenPoint(LatLng point) {
        double scale = worldSize(zoom);
        double dx = (worldX(point.longitude) - worldX(target.longitude)) * scale;
        double dy = (worldY(point.latitude) - worldY(target.latitude)) * scale;
        return new PointF((float) (view.getWidth() / 2.0 + dx), (float) (view.getHeight() / 2.0 + dy));
    }

    List<f> markers() {
        return markers;
    }

    List<Polyline> polylines() {
        return polylines;
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    void sizeChanged() {
        if (pendingUpdate != null && view.getWidth() > 0 && view.getHeight() > 0) {
            CameraUpdate update = pendingUpdate;
            pendingUpdate = null;
            applyCamera(update);
        }
    }

    void setCamera(LatLng newTarget, float newZoom) {
        target = newTarget;
        zoom = clampZoom(newZoom);
        view.invalidate();
        view.requestLayout();
    }

    void pause() {
        paused = true;
        updateLocation();
    }

    void resume() {
        paused = false;
        updateLocation();
    }

    void destroy() {
        paused = true;
        updateLocation();
        hideInfoWindow();
    }

    /** A tap at view pixels (x, y); returns true when it hit a marker. */
    boolean tap(float x, float y, float radius) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            f marker = markers.get(i);
            if (marker.getPosition() == null) {
                continue;
            }
            PointF centre = MapView.iconCentre(screenPoint(marker.getPosition()), marker, radius);
            if (Math.hypot(centre.x - x, centre.y - y) <= radius * 1.5f) {
                if (markerClickListener == null || !markerClickListener.a(marker)) {
                    showInfoWindow(marker);
                }
                return true;
            }
        }
        hideInfoWindow();
        return false;
    }

    private void showInfoWindow(f marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.a(marker);
            if (window == null) {
                window = infoWindowAdapter.b(marker);
            }
        }
        if (window == null) {
            String text = marker.g() == null ? "" : marker.g();
            if (marker.getSnippet() != null && marker.getSnippet().length() > 0) {
                text = text.length() == 0 ? marker.getSnippet() : text + "\n" + marker.getSnippet();
            }
            if (text.length() == 0) {
                hideInfoWindow();
                return;
            }
            TextView label = new TextView(view.getContext());
            label.setText(text);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.WHITE);
            label.setPadding(12, 8, 12, 8);
            window = label;
        }
        infoWindowMarker = marker;
        view.showInfoWindow(window);
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        view.hideInfoWindow();
    }

    private void applyCamera(CameraUpdate update) {
        if (update.bounds == null) {
            setCamera(update.target, update.zoom);
            return;
        }
        int width = view.getWidth() - 2 * update.padding;
        int height = view.getHeight() - 2 * update.padding;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            pendingUpdate = update;
            return;
        }
        LatLngBounds bounds = update.bounds;
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        double spanX = Math.abs(east - west);
        double spanY = Math.abs(south - north);
        float fit = MAX_ZOOM;
        if (spanX > 0 && width > 0) {
            fit = Math.min(fit, (float) log2(width / (256.0 * spanX)));
        }
        if (spanY > 0 && height > 0) {
            fit = Math.min(fit, (float) log2(height / (256.0 * spanY)));
        }
        LatLng centre = new LatLng(latitudeOf((north + south) / 2), longitudeOf((west + east) / 2));
        setCamera(centre, fit);
    }

    private void updateLocation() {
        boolean wanted = myLocationEnabled && locationSource != null && !paused;
        if (wanted && activeFeed == null) {
            activeFeed = new LocationFeed();
            locationSource.a(activeFeed);
        } else if (!wanted) {
            stopLocation();
        }
    }

    private void stopLocation() {
        if (activeFeed != null) {
            activeFeed = null;
            locationSource.b();
        }
    }

    private static float clampZoom(float value) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, value));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    /** Longitude to a fraction of the world's width. */
    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a fraction of the world's height (Mercator), north at 0. */
    private static double worldY(double latitude) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** The listener handed to the location source; it goes quiet once deactivated. */
    private final class LocationFeed implements s {
        @Override
        public void a(Location location) {
            if (activeFeed == this && location != null) {
                myLocation = location;
                view.invalidate();
            }
        }
    }

    private final class Owner implements MarkerOwner {
        @Override
        public void markerChanged(f marker) {
            view.invalidate();
            if (marker == infoWindowMarker) {
                view.requestLayout();
            }
        }

        @Override
        public void showInfoWindow(f marker) {
            if (markers.contains(marker)) {
                a_2.this.showInfoWindow(marker);
            }
        }

        @Override
        public void removeMarker(f marker) {
            markers.remove(marker);
            if (marker == infoWindowMarker) {
                hideInfoWindow();
            }
            view.invalidate();
        }
    }
}
