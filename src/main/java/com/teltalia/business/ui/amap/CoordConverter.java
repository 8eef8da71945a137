package com.teltalia.business.ui.amap;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Converts between the coordinate forms the map screens use: map LatLng, search LatLonPoint and
 * the "lat,lon" text sent to the server.
 */
final class CoordConverter {

    private CoordConverter() {
    }

    static LatLng fromLatLon(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    static LatLng toLatLng(double latitude, double longitude) {
        return fromLatLon(latitude, longitude);
    }

    static LatLng fromLatLonPoint(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** "lat,lon", e.g. 31.2 and 121.5 give "31.2,121.5". */
    static String toLatLonString(Double latitude, Double longitude) {
        return latitude + "," + longitude;
    }
}
