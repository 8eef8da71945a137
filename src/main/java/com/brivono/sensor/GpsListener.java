package com.brivono.sensor;

import android.location.GpsStatus;

/**
 * Hands each NMEA sentence to the tracker's location handler, which passes it back to
 * onNmeaSentence on the location thread.
 */
final class GpsListener implements GpsStatus.Listener, GpsStatus.NmeaListener {
    private final LocationTracker tracker;
    int gpsStatus;
    String lastSentence;

    GpsListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        gpsStatus = event;
    }

    @Override
    public void onNmeaReceived(long timestamp, String nmea) {
        if (tracker.locationHandler != null) {
            tracker.locationHandler.obtainMessage(1, nmea).sendToTarget();
        }
    }

    void onNmeaSentence(String sentence) {
        lastSentence = sentence;
    }
}
