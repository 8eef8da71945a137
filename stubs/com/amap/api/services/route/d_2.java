package com.amap.api.services.route;

/** Stand-in for the AMap search SDK's OnRouteSearchListener (obfuscated {@code d_2}). */
public interface d_2 {
    void a(BusRouteResult result, int errorCode);

    void a(DriveRouteResult result, int errorCode);

    void a(WalkRouteResult result, int errorCode);
}
