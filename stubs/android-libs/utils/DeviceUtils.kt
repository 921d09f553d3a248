/*
 * Replacement for the content SDK wrapper's device helper (not served), read by the app's statistics
 * beans: app version, screen, battery, SIM, sound, screen lock and root state. The IMEI can't be read
 * by an app on current Android: it is empty.
 */
package utils

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File
import java.util.UUID

object DeviceUtils {
    fun getImei(context: Context): String = ""

    /** A random id made on first use and kept in the app's preferences. */
    fun getUid(context: Context): String {
        val prefs = context.getSharedPreferences("device_utils", Context.MODE_PRIVATE)
        return prefs.getString("uid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("uid", it).apply()
        }
    }

    fun getAppVer(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getAppVerInt(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()

    fun getPixel(context: Context): String {
        val dm = context.resources.displayMetrics
        return "${dm.widthPixels}*${dm.heightPixels}"
    }

    /** 1 when an su binary is present (a rooted device), else 0. */
    fun getYueyuFlag(): Int =
        if (File("/system/bin/su").exists() || File("/system/xbin/su").exists()) 1 else 0

    fun getBattery(context: Context): Int =
        batteryManager(context).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    fun isCharging(context: Context): Boolean = batteryManager(context).isCharging

    /** Battery temperature in °C. */
    fun getTemperature(context: Context): String =
        ((batteryStatus(context)?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10.0).toString()

    /** 1 when charging over USB, else 0. */
    fun getUsb(context: Context): Int =
        if (batteryStatus(context)?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_USB) 1 else 0

    /** 1 when a usable SIM card is in, else 0. */
    fun getInsertSim(context: Context): Int =
        if (telephony(context).simState == TelephonyManager.SIM_STATE_READY) 1 else 0

    /** The SIM operator's MCC+MNC, empty without a SIM. */
    fun getOperatorType(context: Context): String = telephony(context).simOperator ?: ""

    fun getBrightness(context: Context): Int =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)

    fun getVolume(context: Context): Int =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)

    fun getCpu(): String = Build.HARDWARE

    /** 1 while the screen is locked, else 0. */
    fun getLockScreen(context: Context): Int =
        if ((context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked) 1 else 0

    private fun batteryManager(context: Context) =
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    private fun batteryStatus(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    private fun telephony(context: Context) =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
