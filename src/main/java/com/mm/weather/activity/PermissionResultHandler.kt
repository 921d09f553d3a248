/*
 * Handles the result of the location-permission dialog for MainActivity. It records when
 * permission was refused and hides the permission guide. It then finds the first city, using
 * device location when access is granted and not cancelled, and an IP lookup otherwise. Either
 * lookup saves the city through saveFirstLocateCity. The activity is initialised and its widget
 * updated once the lookup has been started, not from the lookup's callback.
 */
package com.mm.weather.activity

import com.mm.common.utils.AMapLocationUtils
import com.mm.weather.utils.DialogUtil
import com.mm.weather.utils.SharedPreferencesUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

class PermissionResultHandler(private val activity: MainActivity) : DialogUtil.PermissionResultListener {

    override fun onResult(isGrant: Boolean, isCancel: Boolean) {
        // A refusal stores the current time in milliseconds, and a grant stores -1 in its place.
        if (!isGrant) {
            SharedPreferencesUtils.getInstance()
                .putLong("locate_permission_time", System.currentTimeMillis())
        } else {
            SharedPreferencesUtils.getInstance()
                .putLong("locate_permission_time", -1L)
        }
        activity.showPermissionGuide(false)
        // Both flags are checked, so a grant that arrives with isCancel true still falls back to
        // the IP lookup.
        if (!isCancel && isGrant) {
            val mAMapLocationUtils = AMapLocationUtils()
            mAMapLocationUtils.initLocation(object : TencentLocationListener {

                override fun onLocationChanged(
                    location: TencentLocation?,
                    error: Int,
                    reason: String?
                ) {
                    // Updates with no location or no city are ignored.
                    location?.let { current ->
                        current.city?.let { activity.saveFirstLocateCity(it) }
                    }
                }

                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

                }
            })
        } else {
            AMapLocationUtils.getLocationByIp(object : AMapLocationUtils.LocationCallback {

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
            })
        }
        // Called right after the lookup starts, not from its callbacks.
        activity.init()
        activity.updateWidget()
    }
}
