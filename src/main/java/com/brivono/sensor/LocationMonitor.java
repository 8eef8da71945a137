package com.brivono.sensor;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.Timer;

/**
 * The latest cell, signal, Wi-Fi scan and NMEA readings, written by the listeners and receivers
 * of this package.
 */
final class LocationMonitor {
    /** Delay in ms between the end of one Wi-Fi scan and the start of the next. */
    static long SCAN_INTERVAL = 30000L;

    TelephonyManager telephonyManager;
    WifiManager wifiManager;
    boolean cdma;
    boolean inService;
    int mcc;
    int mnc;
    int signalStrength;
    CellLocation cellLocation;
    long lastCellChangeTime;
    Timer scanTimer;
    List<ScanResult> scanResults;
    long lastScanTime;
    String nmeaSentence;
    long nmeaTimestamp;

    /**
     * Splits the network operator ("46000") into its MCC (first three digits) and MNC (the rest).
     * Throws when the operator is shorter than four characters.
     */
    static String[] parseNetworkOperator(TelephonyManager manager) {
        String operator = manager.getNetworkOperator();
        return new String[] { operator.substring(0, 3), operator.substring(3) };
    }
}
