package com.brivono.sensor;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on LocationThread's looper. Only what == 1 is handled; other codes are dropped.
 */
final class LocationHandler extends Handler {

    private LocationThread thread;

    LocationHandler(LocationThread thread) {

        this.thread = thread;
    }

    @Override
    public final void handleMessage(Message msg) {

        try {

            switch (msg.what) {

                // msg.obj carries an NMEA sentence
                case 1:
                    if (thread.tracker.gpsListener != null) {
                        // obj must be a String, or the cast throws and the message is dropped.
                        thread.tracker.gpsListener.onNmeaSentence((String) msg.obj);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {

        }
    }
}
