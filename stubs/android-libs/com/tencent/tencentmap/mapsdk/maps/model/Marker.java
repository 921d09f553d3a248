/*
 * Stand-in for the Tencent map SDK's Marker (the SDK renders with native code): the options it was
 * added with; there is no map to draw it or its info window on.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
    }
}
