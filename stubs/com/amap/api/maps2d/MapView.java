/*
 * Each frame paints in a fixed order: polylines first, then marker dots, then the blue my-location
 * dot on top. Each layout pins the open info window horizontally centred on its marker's dot, with
 * its bottom edge one dot radius above that centre. A saved camera is restored only when the
 * bundle holds the zoom key.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.f;

import java.util.List;

/**
 * Stand-in for the AMap 2D map SDK's MapView: a FrameLayout that draws its map's lines, markers
 * (a dot in the marker's hue) and my-location fix on a plain background (no tiles), passes taps to
 * the map, and holds the open info window above its marker. {@code getMap()} = the map;
 * {@code a(Bundle)} = onCreate, {@code a()} = onResume, {@code b()} = onPause, {@code c()} =
 * onDestroy, {@code b(Bundle)} = onSaveInstanceState (the camera is saved and restored).
 */
public class MapView extends FrameLayout {
    private static final String KEY_LAT = "com.amap.api.maps2d.MapView.latitude";
    private static final String KEY_LON = "com.amap.api.maps2d.MapView.longitude";
    private static final String KEY_ZOOM = "com.amap.api.maps2d.MapView.zoom";

    private final a_2 map = new a_2(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClickable(true);
    }

    public a_2 getMap() {
        return map;
    }

    public void a(Bundle savedState) {
        if (savedState != null && savedState.containsKey(KEY_ZOOM)) {
            map.setCamera(new LatLng(savedState.getDouble(KEY_LAT), savedState.getDouble(KEY_LON)),
                    savedState.getFloat(KEY_ZOOM));
        }
    }

    public void a() {
        map.resume();
    }

    public void b() {
        map.pause();
    }

    public void c() {
        map.destroy();
    }

    public void b(Bundle outState) {
        if (outState != null) {
            LatLng target = map.getCameraPosition().target;
            outState.putDouble(KEY_LAT, target.latitude);
            outState.putDouble(KEY_LON, target.longitude);
            outState.putFloat(KEY_ZOOM, map.getCameraPosition().zoom);
        }
    }

    void showInfoWindow(View window) {
        hideInfoWindow();
        infoWindow = window;
        if (window.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) window.getParent()).removeView(window);
        }
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
    }

    /** The view showing the open info window, or null. */
    public View getInfoWindowView() {
        return infoWindow;
    }

    private float iconRadius() {
        return 12f * getResources().getDisplayMetrics().density;
    }

    /** Centre of a marker's dot, given its anchor and the point it stands for. */
    static PointF iconCentre(PointF anchorPoint, f marker, float radius) {
        float size = 2 * radius;
        return new PointF(anchorPoint.x + (0.5f - marker.getAnchorU()) * size,
                anchorPoint.y + (0.5f - marker.getAnchorV()) * size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.sizeChanged();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        f marker = map.getInfoWindowMarker();
        if (infoWindow != null && marker != null && marker.getPosition() != null) {
            PointF centre = iconCentre(map.screenPoint(marker.getPosition()), marker, iconRadius());
            infoWindow.setX(centre.x - infoWindow.getMeasuredWidth() / 2f);
            infoWindow.setY(centre.y - iconRadius() - infoWindow.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(242, 239, 233));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        for (Polyline line : map.polylines()) {
            paint.setColor(line.getColor());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                PointF a = map.screenPoint(points.get(i - 1));
                PointF b = map.screenPoint(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        float radius = iconRadius();
        for (f marker : map.markers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF centre = iconCentre(map.screenPoint(marker.getPosition()), marker, radius);
            paint.setColor(marker.getIcon().getColor());
            canvas.drawCircle(centre.x, centre.y, radius, paint);
        }
        Location fix = map.j();
        if (map.isMyLocationEnabled() && fix != null) {
            PointF p = map.screenPoint(new LatLng(fix.getLatitude(), fix.getLongitude()));
            paint.setColor(Color.rgb(30, 120, 255));
            canvas.drawCircle(p.x, p.y, radius / 2, paint);
        }
    }

    /**
     * Every touch event is consumed. A down-up pair that moves no more than the touch slop becomes
     * one tap on the map; unlike the real AMap MapView, no drag or pinch pans or zooms the camera.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) <= slop) {
                    map.tap(event.getX(), event.getY(), iconRadius());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
