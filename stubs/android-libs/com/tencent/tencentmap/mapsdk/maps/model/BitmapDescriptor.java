/*
 * Stand-in for the Tencent map SDK's BitmapDescriptor (the SDK renders with native code): holds the
 * drawable resource or the view a marker icon was made from.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
