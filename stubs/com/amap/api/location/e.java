package com.amap.api.location;

import android.location.LocationListener;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener (obfuscated {@code e}): an Android
 * LocationListener that also hears {@code a(AMapLocation)}, which is the one the client calls.
 */
public interface e extends LocationListener {
    void a(AMapLocation location);
}
