/*
 * Replacement for NCalendar's HolidayUtil (com.necer, not served): the Gregorian and the lunar
 * festival of a day, by lunar-java; "" when there is none.
 */
package com.necer.utils;

import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

public final class HolidayUtil {
    private HolidayUtil() {
    }

    public static String getSolarHoliday(int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getFestivals());
    }

    /** The festival of lunar; nextLunar, the day after, tells New Year's Eve (除夕) of a short 腊月. */
    public static String getLunarHoliday(Lunar lunar, Lunar nextLunar) {
        if (!nextLunar.isLeap && nextLunar.lunarMonth == 1 && nextLunar.lunarDay == 1) return "除夕";
        return first(com.nlf.calendar.Lunar.fromYmd(lunar.lunarYear, lunar.isLeap ? -lunar.lunarMonth : lunar.lunarMonth, lunar.lunarDay).getFestivals());
    }

    private static String first(List<String> names) {
        return names.isEmpty() ? "" : names.get(0);
    }
}
