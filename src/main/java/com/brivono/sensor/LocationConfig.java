package com.brivono.sensor;

/**
 * Switches for the sensor package. While enabled is false no new Wi-Fi scan starts.
 */
final class LocationConfig {
    static boolean enabled = true;
}
