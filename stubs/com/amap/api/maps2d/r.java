package com.amap.api.maps2d;

/** Stand-in for the AMap 2D map SDK's LocationSource (obfuscated {@code r}): {@code a(s)} = activate, {@code b()} = deactivate. */
public interface r {
    void a(s listener);

    void b();
}
