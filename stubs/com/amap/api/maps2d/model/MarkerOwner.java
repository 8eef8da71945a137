package com.amap.api.maps2d.model;

/**
 * Part of the AMap 2D map stand-in: what a marker tells the map that holds it. Not an AMap type.
 */
public interface MarkerOwner {
    void markerChanged(f marker);

    void showInfoWindow(f marker);

    void removeMarker(f marker);
}
