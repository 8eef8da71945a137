package com.brivono.sensor;

/**
 * Posts message 1 every pollInterval ms while tracker.running is true. An interrupted sleep is
 * swallowed and the loop continues.
 */
public final class PollThread extends Thread {

    private LocationTracker tracker;

    PollThread(LocationTracker tracker) {

        this.tracker = tracker;
    }

    @Override
    public final void run() {

        try {

            while (tracker.running) {

                tracker.sendTimestampMessage(tracker.handler, 1, System.currentTimeMillis());

                try {

                    Thread.sleep(tracker.pollInterval);
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }
    }
}
