package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.core.AMapLocException;

/**
 * Stand-in for the AMap location SDK's AMapLocation (obfuscated names as the app calls them): an
 * Android {@link Location} with the city, city code and error that the location client adds to a
 * platform fix. {@code h()} = city, {@code j()} = city code, {@code d()} = error. The extras carry
 * "desc" (the address line) and "citycode" when the client knew them.
 */
public class AMapLocation extends Location {
    private String city;
    private String cityCode;
    private AMapLocException exception = new AMapLocException(0, "success");

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location fix) {
        super(fix);
    }

    /** The city name, e.g. "北京市"; null when the client could not tell. */
    public String h() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** The city code; null when the client could not tell. */
    public String j() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        putExtra("citycode", cityCode);
    }

    /** The error of this fix; its {@code b()} is 0 for a good fix. */
    public AMapLocException d() {
        return exception;
    }

    public void setException(AMapLocException exception) {
        this.exception = exception;
    }

    public void setAddress(String address) {
        putExtra("desc", address);
    }

    private void putExtra(String key, String value) {
        Bundle extras = getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(key, value);
        setExtras(extras);
    }
}
