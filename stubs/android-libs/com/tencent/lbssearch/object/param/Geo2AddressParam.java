/*
 * Stand-in for the Tencent map SDK's lbssearch Geo2AddressParam (the SDK's web service can't be
 * reached from here): the point to look up, whether nearby places are wanted and within what
 * radius.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public final LatLng location;
    public boolean getPoi;
    public PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        this.getPoi = getPoi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    public static class PoiOptions {
        public int radius = 1000;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** The ranking policy; the stand-in ranks nearby places by distance only. */
        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }
}
