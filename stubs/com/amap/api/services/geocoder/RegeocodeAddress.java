package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's RegeocodeAddress; {@code a()} = formatted address. */
public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String a() {
        return formatAddress;
    }
}
