/*
 * Replacement for NCalendar's LunarUtil (com.necer, not served): Gregorian to lunar by lunar-java.
 */
package com.necer.utils;

import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

public final class LunarUtil {
    private LunarUtil() {
    }

    public static Lunar getLunar(int year, int month, int day) {
        com.nlf.calendar.Lunar source = Solar.fromYmd(year, month, day).getLunar();
        Lunar lunar = new Lunar();
        lunar.lunarYear = source.getYear();
        lunar.lunarMonth = Math.abs(source.getMonth());
        lunar.lunarDay = source.getDay();
        lunar.isLeap = source.getMonth() < 0;
        return lunar;
    }
}
