/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest (the SDK needs a device and its
 * native library): holds the update interval; the other settings change nothing on a fixed place.
 */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private final long interval = 10000;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
