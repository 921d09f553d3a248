/*
 * Replacement for the CalendarView library's LogUtils (com.haibin.calendarview, not served): logs
 * through android.util.Log.
 */
package com.haibin.calendarview;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
