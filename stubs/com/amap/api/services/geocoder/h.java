package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's RegeocodeResult (obfuscated {@code h}); {@code a()} = the
 * query, {@code b()} = the address found (its formatted text null when none was found).
 */
public class h {
    private final g query;
    private final RegeocodeAddress address;

    public h(g query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public g a() {
        return query;
    }

    public RegeocodeAddress b() {
        return address;
    }
}
