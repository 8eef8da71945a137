package com.amap.api.maps2d;

import com.amap.api.maps2d.model.f;

/**
 * Stand-in for the AMap 2D map SDK's OnMarkerClickListener (obfuscated {@code k}). Returning false
 * lets the map show the marker's info window.
 */
public interface k {
    boolean a(f marker);
}
