package com.amap.api.maps2d.model;

/**
 * Stand-in for the AMap 2D map SDK's Marker (obfuscated {@code f}): {@code a(LatLng)} =
 * setPosition, {@code a(String)} = setTitle, {@code a(BitmapDescriptor)} = setIcon, {@code e()} =
 * getId, {@code g()} = getTitle, {@code j()} = showInfoWindow. The id is made once and the same
 * String is returned every time.
 */
public final class f {
    private final String id;
    private final MarkerOwner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private Object object;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;

    public f(String id, MarkerOptions options, MarkerOwner owner) {
        this.id = id;
        this.owner = owner;
        this.icon = options.icon != null ? options.icon : a_2.a();
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public void a(LatLng latLng) {
        position = latLng;
        owner.markerChanged(this);
    }

    public void a(String text) {
        title = text;
        owner.markerChanged(this);
    }

    public void a(BitmapDescriptor descriptor) {
        icon = descriptor != null ? descriptor : a_2.a();
        owner.markerChanged(this);
    }

    public String e() {
        return id;
    }

    public String g() {
        return title;
    }

    public void j() {
        owner.showInfoWindow(this);
    }

    public void remove() {
        owner.removeMarker(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        owner.markerChanged(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
