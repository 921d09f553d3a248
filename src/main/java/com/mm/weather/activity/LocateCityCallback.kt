/*
 * Passes the city from a location lookup to MainActivity.saveFirstLocateCity. Latitude, longitude
 * and province are ignored, and errors are dropped.
 */
package com.mm.weather.activity

import com.mm.common.utils.AMapLocationUtils

class LocateCityCallback(private val activity: MainActivity) : AMapLocationUtils.LocationCallback {

    override fun result(
        lat: String,
        lon: String,
        province: String,
        city: String
    ) {
        activity.saveFirstLocateCity(city)
    }

    override fun onError() {

    }
}
