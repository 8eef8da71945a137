package com.amap.api.location.core;

/**
 * Stand-in for the AMap location SDK's error holder (obfuscated; the app reads it through
 * {@code AMapLocation.d()}). {@code b()} is the error code, 0 meaning the fix is good.
 */
public class AMapLocException {
    private final int errorCode;
    private final String message;

    public AMapLocException(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /** The error code; 0 when there is no error. */
    public int b() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
