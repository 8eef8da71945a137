package com.amap.api.maps2d;

/**
 * Stand-in for the AMap 2D map SDK's UiSettings (obfuscated {@code v}). The callers only switch
 * controls on and off (zoom controls, logo position, scale, my-location button); which letter is
 * which switch is not known from them, so each is kept as a plain value and nothing is drawn.
 */
public class v {
    private boolean aFlag;
    private boolean bFlag;
    private int bPosition;
    private boolean cFlag;
    private boolean dFlag;

    public void a(boolean enabled) {
        aFlag = enabled;
    }

    public void b(boolean enabled) {
        bFlag = enabled;
    }

    public void b(int position) {
        bPosition = position;
    }

    public void c(boolean enabled) {
        cFlag = enabled;
    }

    public void d(boolean enabled) {
        dFlag = enabled;
    }

    @Override
    public String toString() {
        return "UiSettings[a=" + aFlag + ", b=" + bFlag + ", b(int)=" + bPosition + ", c=" + cFlag + ", d=" + dFlag + "]";
    }
}
