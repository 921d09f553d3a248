/*
 * Stand-in for the Tencent map SDK's lbssearch Poi (the SDK's web service can't be reached from
 * here): a plain holder.
 */
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String title;
    public String address;
    public LatLng latLng;
}
