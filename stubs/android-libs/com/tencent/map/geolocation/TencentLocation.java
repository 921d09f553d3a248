/*
 * Stand-in for the Tencent location SDK's TencentLocation (the SDK needs a device and its native
 * library): the getters the app reads from a fix.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getName();

    String getAddress();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    String getCityCode();
}
