package com.brivono.sensor;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

/**
 * Copies telephony callbacks into fields on the monitor. Each callback swallows any exception, so
 * a failure never reaches the telephony dispatcher.
 */
final class CellStateListener extends PhoneStateListener {

    private LocationMonitor monitor;

    CellStateListener(LocationMonitor monitor) {

        this.monitor = monitor;
    }

    @Override
    public final void onCellLocationChanged(CellLocation location) {

        try {

            monitor.lastCellChangeTime = System.currentTimeMillis();
            monitor.cellLocation = location;

            super.onCellLocationChanged(location);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {

        try {

            if (serviceState.getState() == ServiceState.STATE_IN_SERVICE) {

                monitor.inService = true;

                String[] value = LocationMonitor.parseNetworkOperator(monitor.telephonyManager);
                // mcc and mnc are refreshed only on entering service and keep their old values
                // otherwise. If parsing throws, inService has already been set true and the
                // failure is silently dropped.
                monitor.mcc = Integer.parseInt(value[0]);
                monitor.mnc = Integer.parseInt(value[1]);
            } else {

                monitor.inService = false;
            }

            super.onServiceStateChanged(serviceState);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {

        try {

            if (monitor.cdma) {
                monitor.signalStrength = signalStrength.getCdmaDbm();
            } else {
                monitor.signalStrength = signalStrength.getGsmSignalStrength();
                // 99 marks an unknown GSM level and is mapped to -1. Other ASU values become dBm:
                // 0 gives -113, 15 gives -83, 31 gives -51.
                if (monitor.signalStrength == 99) {
                    monitor.signalStrength = -1;
                } else {
                    monitor.signalStrength = -113 + 2 * monitor.signalStrength;
                }
            }

            super.onSignalStrengthsChanged(signalStrength);
        } catch (Exception e) {

        }
    }
}
