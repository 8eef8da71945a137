package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's OnGeocodeSearchListener (obfuscated {@code f}). */
public interface f {
    void a(b_2 result, int rCode);

    void a(h result, int rCode);
}
