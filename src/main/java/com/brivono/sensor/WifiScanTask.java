package com.brivono.sensor;

import android.net.wifi.WifiManager;

import java.util.TimerTask;

/**
 * One-shot task that starts a Wi-Fi scan. Its results come back to WifiScanReceiver, which
 * schedules the next task.
 */
final class WifiScanTask extends TimerTask {

    private WifiScanReceiver receiver;

    WifiScanTask(WifiScanReceiver receiver) {

        this.receiver = receiver;
    }

    @Override
    public final void run() {

        try {

            // When this is false no scan starts, so the scan cycle stops.
            if (LocationConfig.enabled) {
                WifiManager wifiManager = receiver.monitor.wifiManager;
                if (wifiManager != null) {

                    wifiManager.startScan();
                }
            }
        } catch (Exception e) {

        }
    }
}
