package com.brivono.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles scan-result broadcasts, copies the results into the monitor, and schedules the next scan
 * after SCAN_INTERVAL.
 */
final class WifiScanReceiver extends BroadcastReceiver {

    final LocationMonitor monitor;

    WifiScanReceiver(LocationMonitor monitor) {

        this.monitor = monitor;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onReceive(Context context, Intent intent) {

        try {

            if (context != null && intent != null) {

                WifiManager wifiManager = monitor.wifiManager;
                // Broadcasts are ignored until the monitor has a scan timer and a result list.
                if (wifiManager != null && monitor.scanTimer != null && monitor.scanResults != null) {
                    String action = intent.getAction();

                    if (action != null && WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {

                        List<ScanResult> results = wifiManager.getScanResults();

                        synchronized (this) {

                            // The list is cleared even when the results are null or empty, so a
                            // scan that finds nothing leaves an empty list with a fresh
                            // lastScanTime.
                            monitor.scanResults.clear();
                            monitor.lastScanTime = System.currentTimeMillis();

                            if (results != null && results.size() > 0) {

                                for (int i = 0; i < results.size(); i++) {

                                    ScanResult scanResult = results.get(i);
                                    monitor.scanResults.add(scanResult);
                                }
                            }
                        }

                        TimerTask timerTask = new WifiScanTask(this);

                        synchronized (this) {

                            // A cancelled Timer cannot be rescheduled, so it is replaced.
                            // Cancelling first leaves at most one pending scan task.
                            if (monitor.scanTimer != null) {
                                monitor.scanTimer.cancel();
                                monitor.scanTimer = null;
                            }

                            monitor.scanTimer = new Timer();
                            monitor.scanTimer.schedule(timerTask, LocationMonitor.SCAN_INTERVAL);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
