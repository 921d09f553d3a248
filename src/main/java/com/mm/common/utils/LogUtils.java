/*
 * Wraps android.util.Log so that every call is skipped while isDebug is false; the flag starts
 * from the build's DEBUG value but is public and can be changed at run time.
 */
package com.mm.common.utils;

import android.util.Log;

import com.mm.weather.BuildConfig;

/**
 * App log; writes only while isDebug is set (debug builds).
 */
public class LogUtils {

    private static final String TAG = "fung";

    public static boolean isDebug = BuildConfig.DEBUG;

    public static void fungLog(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null" rather than handing null to Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void println(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
