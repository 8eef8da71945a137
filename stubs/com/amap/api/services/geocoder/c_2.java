/*
 * Look-ups run on the calling thread and only the listener call is posted. The AMap SDK's async
 * searches do their network work off the caller's thread instead, and Android's Geocoder can block
 * on network I/O.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (obfuscated {@code c_2}; {@code a(f)} =
 * setOnGeocodeSearchListener, {@code b(query)} = the async searches). No AMap service is asked:
 * a place name written as "lat,lon" is that point; other names and reverse look-ups go to
 * Android's Geocoder when the device has one (none means nothing found). Answers are posted to
 * the caller's looper; code 0, or 27 (network) when the Geocoder fails with an I/O error.
 */
public class c_2 {
    public static final int CODE_OK = 0;
    public static final int CODE_NETWORK = 27;

    private final Context context;
    private final Handler handler;
    private f listener;

    public c_2(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void a(f listener) {
        this.listener = listener;
    }

    /** Geocode: name (and city) to points. */
    public void b(final a_2 query) {
        final List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
        int code = CODE_OK;
        LatLonPoint typed = parsePoint(query.locationName);
        if (typed != null) {
            found.add(new GeocodeAddress(query.locationName, typed));
        } else if (query.locationName != null && Geocoder.isPresent()) {
            String name = query.city == null || query.city.length() == 0
                    ? query.locationName : query.city + " " + query.locationName;
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(name, 10);
                if (addresses != null) {
                    for (Address address : addresses) {
                        if (address.hasLatitude() && address.hasLongitude()) {
                            found.add(new GeocodeAddress(line(address),
                                    new LatLonPoint(address.getLatitude(), address.getLongitude())));
                        }
                    }
                }
            } catch (IOException e) {
                code = CODE_NETWORK;
            }
        }
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new b_2(query, found), rCode);
                }
            }
        });
    }

    /** Reverse geocode: point to address. */
    public void b(final g query) {
        String text = null;
        int code = CODE_OK;
        // Only the point is used: the query's radius and coordinate type are ignored here, while
        // the AMap SDK sends both to its service.
        LatLonPoint point = query.a();
        if (point != null && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    text = line(addresses.get(0));
                }
            } catch (IOException e) {
                code = CODE_NETWORK;
            }
        }
        final RegeocodeAddress address = new RegeocodeAddress(text);
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new h(query, address), rCode);
                }
            }
        });
    }

    private static String line(Address address) {
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        return address.getFeatureName();
    }

    private static LatLonPoint parsePoint(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
