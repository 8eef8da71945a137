package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the AMap location SDK's LocationManagerProxy (obfuscated {@code f}). Fixes come
 * from Android's LocationManager: provider "lbs" reads the network provider, plus GPS once
 * {@code a(true)} enabled it; any other name is used as a platform provider name. A request first
 * hands over the newest last-known fix (posted, so it arrives after the call returns), then
 * platform updates. A negative interval asks for a single fix. Each fix reaches the listener's
 * {@code a(AMapLocation)} with the city and address that Android's Geocoder gives for it (none
 * when no geocoder answers) or that the fix's extras "city"/"citycode"/"desc" already carry.
 */
public class f {
    public static final String LBS = "lbs";

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler;
    private final Map<e, List<LocationListener>> registrations = new HashMap<e, List<LocationListener>>();
    private boolean gpsEnabled;

    private f(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** getInstance: a client bound to the context's LocationManager. */
    public static f a(Context context) {
        return new f(context);
    }

    /** setGpsEnable: lets "lbs" requests also listen to the GPS provider. */
    public void a(boolean enable) {
        gpsEnabled = enable;
    }

    /** requestLocationData(provider, minTime ms, minDistance m, listener). */
    public void b(String provider, long minTime, float minDistance, final e listener) {
        if (listener == null || locationManager == null) {
            return;
        }
        a(listener);
        final boolean single = minTime < 0;
        List<String> providers = platformProviders(provider);
        final List<LocationListener> platformListeners = new ArrayList<LocationListener>();
        registrations.put(listener, platformListeners);

        final Location last = newestLastKnown(providers);
        if (last != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (registrations.get(listener) == platformListeners) {
                        deliver(listener, last, single);
                    }
                }
            });
            if (single) {
                return;
            }
        }
        for (String name : providers) {
            LocationListener platformListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (registrations.get(listener) == platformListeners) {
                        deliver(listener, location, single);
                    }
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                    listener.onStatusChanged(p, status, extras);
                }

                @Override
                public void onProviderEnabled(String p) {
                    listener.onProviderEnabled(p);
                }

                @Override
                public void onProviderDisabled(String p) {
                    listener.onProviderDisabled(p);
                }
            };
            try {
                locationManager.requestLocationUpdates(name, Math.max(0L, minTime), Math.max(0f, minDistance),
                        platformListener, handler.getLooper());
                platformListeners.add(platformListener);
            } catch (IllegalArgumentException | SecurityException ignored) {
                // provider missing or not permitted: this provider gives no fixes
            }
        }
    }

    /** removeUpdates: the listener hears no more fixes. */
    public void a(e listener) {
        List<LocationListener> platformListeners = registrations.remove(listener);
        if (platformListeners != null && locationManager != null) {
            for (LocationListener platformListener : platformListeners) {
                locationManager.removeUpdates(platformListener);
            }
        }
    }

    /** destroy (the name LocationService uses). */
    public void b() {
        for (e listener : new ArrayList<e>(registrations.keySet())) {
            a(listener);
        }
    }

    /** destroy (the name the map screens use). */
    public void c() {
        b();
    }

    private void deliver(e listener, Location fix, boolean single) {
        if (single) {
            a(listener);
        }
        listener.a(toAMapLocation(fix));
    }

    private List<String> platformProviders(String provider) {
        List<String> names = new ArrayList<String>();
        if (LBS.equals(provider)) {
            names.add(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled) {
                names.add(LocationManager.GPS_PROVIDER);
            }
        } else if (provider != null) {
            names.add(provider);
        }
        return names;
    }

    private Location newestLastKnown(List<String> providers) {
        Location newest = null;
        for (String name : providers) {
            try {
                Location fix = locationManager.getLastKnownLocation(name);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (IllegalArgumentException | SecurityException ignored) {
                // provider missing or not permitted
            }
        }
        return newest;
    }

    private AMapLocation toAMapLocation(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        Bundle extras = fix.getExtras();
        String city = extras != null ? extras.getString("city") : null;
        String address = extras != null ? extras.getString("desc") : null;
        if ((city == null || address == null) && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address first = found.get(0);
                    if (city == null) {
                        city = first.getLocality() != null ? first.getLocality() : first.getAdminArea();
                    }
                    if (address == null && first.getMaxAddressLineIndex() >= 0) {
                        address = first.getAddressLine(0);
                    }
                }
            } catch (IOException | IllegalArgumentException ignored) {
                // no geocoder answer: the fix goes on without a city
            }
        }
        location.setCity(city);
        if (extras != null && extras.getString("citycode") != null) {
            location.setCityCode(extras.getString("citycode"));
        }
        if (address != null) {
            location.setAddress(address);
        }
        return location;
    }
}
