/*
 * Snapshots network, location and device state as strings for statistics. Every field stays empty
 * until initAppInfoData reads the current values from NetUtils and DeviceUtils.
 */
package com.mm.weather.statistics.bean

import android.content.Context
import net.NetUtils
import utils.DeviceUtils

class AppInfo {
    private var mac = ""
    private var ssid = ""
    private var bssid = ""
    private var ipAddress = ""
    private var locationType = ""
    private var lat = ""
    private var lng = ""
    private var ele = ""
    private var state = ""
    private var temperature = ""
    private var insertsim = ""
    private var operatortype = ""
    private var brightness = ""
    private var volume = ""
    private var usb = ""
    private var cpu = ""
    private var lockscreen = ""

    /**
     * Maps a location code to a label: 0 means failure, 1 GPS, 6 base station, and any other
     * value, such as 2, falls to Wifi.
     */
    private fun getLocationTypeStr(locationType: Int): String {
        when (locationType) {
            0 -> return "定位失败"
            1 -> return "GPS"
            6 -> return "基站"
            else -> return "Wifi"
        }
    }

    fun initAppInfoData(context: Context, latStr: String, lngStr: String, locationTypeStr: String) {
        // mac is always left empty, and the location fields take the caller's strings unchanged.
        this.mac = ""
        this.ssid = NetUtils.getSsid(context)
        this.bssid = NetUtils.getBssid(context)
        this.ipAddress = NetUtils.getIpAddress(context)
        this.locationType = locationTypeStr
        this.lat = latStr
        this.lng = lngStr
        // Concatenating with an empty string turns numeric readings into text, so a reading of 85
        // becomes "85".
        this.ele = "" + DeviceUtils.getBattery(context)
        // Charging becomes "1", otherwise "0".
        this.state = if (DeviceUtils.isCharging(context)) "1" else "0"
        this.temperature = DeviceUtils.getTemperature(context)
        this.insertsim = "" + DeviceUtils.getInsertSim(context)
        this.operatortype = DeviceUtils.getOperatorType(context)
        this.brightness = "" + DeviceUtils.getBrightness(context)
        this.volume = "" + DeviceUtils.getVolume(context)
        this.usb = "" + DeviceUtils.getUsb(context)
        this.cpu = DeviceUtils.getCpu()
        this.lockscreen = "" + DeviceUtils.getLockScreen(context)
    }
}
