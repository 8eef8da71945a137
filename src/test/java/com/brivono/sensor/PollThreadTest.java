/*
 * Starts a PollThread for a LocationTracker marked running and checks that message 1 reaches the
 * tracker's handler, which is a counting handler on the main looper.
 */
package com.brivono.sensor;

import static org.junit.Assert.assertTrue;
import static testsupport.Backend.waitFor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The poll thread posts message 1 to the tracker's handler while the tracker runs. */
@RunWith(RobolectricTestRunner.class)
public class PollThreadTest {

    @Test
    public void aRunningTrackerGetsPollMessages() throws Exception {
        LocationTracker tracker = new LocationTracker();
        AtomicInteger polls = new AtomicInteger();
        tracker.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is counted, so other messages cannot make the test pass.
                polls.addAndGet(msg.what == 1 ? 1 : 0);
            }
        };
        tracker.pollInterval = 10L;
        tracker.running = true;
        PollThread thread = new PollThread(tracker);
        thread.start();
        // Waiting ends when a poll arrives or the thread has died, so a thread that exits early
        // reaches the assertion and fails.
        waitFor(() -> polls.get() > 0 || !thread.isAlive());
        assertTrue(polls.get() > 0);
        tracker.running = false;
        thread.join();
    }
}
