package com.brivono.sensor;

import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Looper thread that owns the GPS listeners, the handler and the passive location updates. Their
 * callbacks are delivered on this thread.
 */
final class LocationThread extends Thread {

    final LocationTracker tracker;

    LocationThread(LocationTracker tracker, String name) {

        super(name);

        this.tracker = tracker;
    }

    @Override
    public final void run() {

        try {

            // Must run before the Handler is created and the listeners are registered, since both
            // bind to this thread's looper.
            Looper.prepare();

            tracker.looper = Looper.myLooper();
            tracker.gpsListener = new GpsListener(tracker);

            try {

                tracker.locationManager.addGpsStatusListener(tracker.gpsListener);

                tracker.locationManager.addNmeaListener(tracker.gpsListener);
            } catch (Exception e) {

            }

            Handler handler = new LocationHandler(this);
            tracker.locationHandler = handler;

            LocationManager lm = tracker.locationManager;

            List<String> providers = lm.getAllProviders();

            if (providers != null && providers.contains(LocationManager.GPS_PROVIDER)) {
                providers.contains(LocationManager.PASSIVE_PROVIDER);
            }

            try {

                // Passive updates at most every 1000 ms. Failure is ignored so that the loop still
                // starts.
                lm.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER, 1000L, LocationTracker.MIN_DISTANCE, tracker.locationListener);
            } catch (Exception e) {

            }

            // Blocks here until the looper quits.
            Looper.loop();
        } catch (Exception e) {

        }
    }
}
