package com.amap.api.maps2d;

import android.view.View;

import com.amap.api.maps2d.model.f;

/**
 * Stand-in for the AMap 2D map SDK's InfoWindowAdapter (obfuscated {@code c_2}): {@code a(f)} =
 * getInfoWindow (the whole window), {@code b(f)} = getInfoContents (its contents); null = default.
 */
public interface c_2 {
    View a(f marker);

    View b(f marker);
}
