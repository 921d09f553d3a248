package com.mm.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times with a SimpleDateFormat pattern in the default time zone.
 */
public class MyTimeUtils {

    public static String getTimeString(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * The current time.
     */
    public static String getTimeString(String pattern) {
        return getTimeString(System.currentTimeMillis(), pattern);
    }
}
