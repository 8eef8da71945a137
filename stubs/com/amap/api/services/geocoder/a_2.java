package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's GeocodeQuery (obfuscated {@code a_2}): a place name and city. */
public class a_2 {
    final String locationName;
    final String city;

    public a_2(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
