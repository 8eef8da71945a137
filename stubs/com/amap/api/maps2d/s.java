package com.amap.api.maps2d;

import android.location.Location;

/** Stand-in for the AMap 2D map SDK's LocationSource.OnLocationChangedListener (obfuscated {@code s}). */
public interface s {
    void a(Location location);
}
