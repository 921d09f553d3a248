/*
 * Replacement for the content SDK wrapper's network helper (not served), read by the app's
 * statistics beans: the current network type, Wi-Fi name and address, and the device's IP address.
 */
package net

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

object NetUtils {
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return when {
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> "mobile"
        }
    }

    fun getSsid(context: Context): String = wifiInfo(context)?.ssid?.trim('"') ?: ""

    fun getBssid(context: Context): String = wifiInfo(context)?.bssid ?: ""

    fun getIpAddress(context: Context): String {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
        for (ni in interfaces) {
            for (address in ni.inetAddresses) {
                if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: ""
            }
        }
        return ""
    }

    private fun wifiInfo(context: Context) =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
}
