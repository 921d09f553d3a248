package com.mm.weather.activity

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

class StartupLocationListener(private val activity: MainActivity) : TencentLocationListener {

    /**
     * Saves only when both the location and its city are non-null; the other arguments are not
     * used.
     */
    override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
        p0?.let { location ->
            location.city?.let { activity.saveFirstLocateCity(it) }
        }
    }

    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

    }
}
