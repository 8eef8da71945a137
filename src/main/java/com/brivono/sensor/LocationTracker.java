package com.brivono.sensor;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * State shared by LocationThread, LocationHandler and PollThread.
 */
final class LocationTracker {
    /** Minimum distance in metres between passive location updates. */
    static float MIN_DISTANCE = 0f;

    LocationManager locationManager;
    LocationListener locationListener;
    Looper looper;
    GpsListener gpsListener;
    Handler locationHandler;
    Handler handler;
    boolean running;
    long pollInterval = 1000L;

    /** Sends an empty message what to handler, stamped with time; a null handler drops it. */
    void sendTimestampMessage(Handler handler, int what, long time) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what);
            msg.obj = Long.valueOf(time);
            handler.sendMessage(msg);
        }
    }
}
