package com.brivono.sensor;

import android.location.GpsStatus;

/**
 * Keeps only the latest NMEA sentence and its timestamp. Each call overwrites the previous pair.
 */
final class NmeaReceiver implements GpsStatus.NmeaListener {

    private LocationMonitor monitor;

    NmeaReceiver(LocationMonitor monitor) {

        this.monitor = monitor;
    }

    @Override
    public final void onNmeaReceived(long timestamp, String nmeaSentence) {

        try {

            monitor.nmeaTimestamp = timestamp;
            monitor.nmeaSentence = nmeaSentence;
        } catch (Exception e) {

        }
    }
}
