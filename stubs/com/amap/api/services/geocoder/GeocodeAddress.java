package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for the AMap search SDK's GeocodeAddress; {@code a()} = formatted address, {@code i()} = point. */
public class GeocodeAddress {
    private final String formatAddress;
    private final LatLonPoint point;

    public GeocodeAddress(String formatAddress, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.point = point;
    }

    public String a() {
        return formatAddress;
    }

    public LatLonPoint i() {
        return point;
    }
}
