package com.teltalia.business.ui.citylist;

/**
 * Callbacks from LocationService: a city name and code on each fix, or a single failure after the
 * timeout.
 */
public interface CityLocationListener {
    void onLocated(String city, String code);

    void onLocateFailed();
}
