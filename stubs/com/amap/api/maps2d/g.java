package com.amap.api.maps2d;

/** Stand-in for the AMap 2D map SDK's OnMapLoadedListener (obfuscated {@code g}): {@code a()} once the map is loaded. */
public interface g {
    void a();
}
