package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the AMap search SDK's GeocodeResult (obfuscated {@code b_2}); {@code b()} = the addresses found. */
public class b_2 {
    private final a_2 query;
    private final List<GeocodeAddress> addresses;

    public b_2(a_2 query, List<GeocodeAddress> addresses) {
        this.query = query;
        this.addresses = Collections.unmodifiableList(new ArrayList<GeocodeAddress>(addresses));
    }

    public a_2 a() {
        return query;
    }

    public List<GeocodeAddress> b() {
        return addresses;
    }
}
