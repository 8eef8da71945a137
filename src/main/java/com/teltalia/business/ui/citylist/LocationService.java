/*
 * Finds the device's current city for CityListFragment and reports it through
 * CityLocationListener. The constructor sets up the location client, giving it this object, and
 * posts this Runnable to run after 12 seconds as a timeout. Each location received in a(...) is
 * kept in lastLocation, saved as a preference and passed on with its city name trimmed. If none
 * has arrived when run() fires, the client is released and onLocateFailed is called.
 */
package com.teltalia.business.ui.citylist;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.teltalia.business.session.AppPreferences;

public class LocationService implements com.amap.api.location.e, Runnable {

    private static final String LOG_TAG = "GpsLocationService";
    private com.amap.api.location.f locationClient = null;
    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that builds this
     * service, so run() executes on that thread.
     */
    private Handler handler = new Handler();
    private CityLocationListener listener;
    private Context context;
    private AMapLocation lastLocation;

    public LocationService(Context context, CityLocationListener listener) {
        this.context = context;
        locationClient = com.amap.api.location.f.a(context);
        locationClient.a(true);
        this.listener = listener;
        locationClient.b("lbs", -1, 10, this);
        handler.postDelayed(this, 12000);
    }

    /**
     * Drops the last character when the name contains "市" anywhere: "北京市" (length 3) becomes "北京".
     * A null or empty name, or one without that character, becomes "未知城市".
     */
    private String formatCityName(String city) {
        String name = "未知城市";
        if (city != null && city.length() > 0 && city.contains("市"))
            name = city.substring(0, city.length() - 1);
        return name;
    }

    /**
     * Setting locationClient to null makes repeated calls skip the client calls.
     */
    private void stopLocating() {
        if (locationClient != null) {
            locationClient.a(this);
            locationClient.b();
        }
        locationClient = null;
    }

    /**
     * Removing the pending timeout first keeps run() from firing after the service is stopped.
     */
    public void stop() {
        handler.removeCallbacks(this);
        stopLocating();
    }

    @Override
    public void a(AMapLocation location) {
        if (location != null) {
            lastLocation = location;
            Double geoLat = location.getLatitude();
            // Stored as longitude then latitude: longitude 116.4 and latitude 39.9 give
            // "116.4,39.9".
            AppPreferences.setGpsLocation(location.getLongitude() + "," + geoLat);
            if (listener != null)
                listener.onLocated(formatCityName(location.h()), location.j());

        }
    }

    /**
     * Becomes true with the first non-null location and stays true.
     */
    public boolean hasLocation() {
        return lastLocation != null;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String arg0) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle arg2) {
    }

    // Timeout: give up locating if no fix arrived in time
    @Override
    public void run() {
        // When a location has already arrived, the timeout does nothing and the client is left as
        // it is.
        if (lastLocation == null) {
            stopLocating();
            if (listener != null)
                listener.onLocateFailed();
        }
    }

}
