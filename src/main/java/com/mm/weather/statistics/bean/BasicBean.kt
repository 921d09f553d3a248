/*
 * Common base for the statistics beans, holding app, device, channel and location fields as
 * strings. A new instance has them all empty. initBaseData fills them from the context, Build and
 * the helper utilities, while initAppInfoData separately fills the nested appinfo. The two calls
 * touch different fields, so they can be made in either order.
 */
package com.mm.weather.statistics.bean

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.mm.weather.AppContext
import com.mm.weather.R
import net.NetUtils
import utils.DeviceUtils
import utils.StatKeys
import utils.StatUtils
import java.text.SimpleDateFormat
import java.util.Date

open class BasicBean {
    private var imei = ""
    private var apppackage = ""
    /**
     * Nullable because Settings.System.getString returns null when the setting is absent.
     */
    private var deviceid: String? = ""
    private var uid = ""
    private var muid = ""
    private var appname = ""
    private var appqid = ""
    private var appcqid = ""
    private var appver = ""
    private var appverint = ""
    private var os = ""
    private var osversion = ""
    private var device = ""
    private var devicebrand = ""
    private var province = ""
    private var city = ""
    private var country = ""
    private var pixel = ""
    private var network = ""
    private var istourist = ""
    private var obatchid = ""
    private var isyueyu = ""
    private var aaid = ""
    private var oaid = ""
    private var ts = ""
    private var rt = ""
    /**
     * Each instance gets its own AppInfo, which stays empty until initAppInfoData is called.
     */
    var appinfo = AppInfo()

    fun initAppInfoData(context: Context, latStr: String, lngStr: String, locationTypeStr: String) {
        appinfo.initAppInfoData(context, latStr, lngStr, locationTypeStr)
    }

    fun initBaseData(context: Context, provinceStr: String, cityStr: String, district: String, aaidStr: String) {
        this.imei = DeviceUtils.getImei(context)
        this.apppackage = context.packageName
        this.deviceid = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        this.uid = DeviceUtils.getUid(context)
        this.muid = "0"
        this.appname = context.getString(R.string.app_name)
        // Builds the channel value, a space, then today's date as eight digits in yyyyMMdd form,
        // using the device's default time zone.
        this.appqid = StatUtils.getValue(StatKeys.DEFAULT) + " " + SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
        this.appcqid = StatUtils.getValue(StatKeys.DEFAULT)
        this.appver = DeviceUtils.getAppVer(context)
        this.appverint = DeviceUtils.getAppVerInt(context)
        this.os = "Android"
        this.osversion = Build.VERSION.SDK_INT.toString()
        this.device = Build.MODEL
        this.devicebrand = Build.BRAND
        this.province = provinceStr
        this.city = cityStr
        // country stores the district argument.
        this.country = district
        this.pixel = DeviceUtils.getPixel(context)
        this.network = NetUtils.getNetworkType(context)
        // istourist is always "1", and muid and rt are fixed at "0".
        this.istourist = 1.toString()
        this.obatchid = AppContext.batchId
        this.isyueyu = DeviceUtils.getYueyuFlag().toString()
        this.aaid = AppContext.getDeviceIdentifier()
        this.oaid = AppContext.getDeviceIdentifier()
        // Seconds since the epoch, truncated: 12345678 ms gives "12345".
        this.ts = (System.currentTimeMillis() / 1000).toString()
        this.rt = "0"
    }
}
