/*
 * Saves the city from a Tencent location update as MainActivity's first located city. Updates with
 * a null location or null city are ignored, and so are status updates.
 */
package com.mm.weather.activity

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

class StartupLocationListener(private val activity: MainActivity) : TencentLocationListener {

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        location?.let { current ->
            current.city?.let { activity.saveFirstLocateCity(it) }
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }
}
