/*
 * Stand-in for the Tencent location SDK's TencentLocationListener (the SDK needs a device and its
 * native library): TencentLocationManager reports the stand-in place through it.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
