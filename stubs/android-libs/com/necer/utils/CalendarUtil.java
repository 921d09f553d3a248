/*
 * Replacement for NCalendar's CalendarUtil (com.necer, not served): the festival and solar-term
 * labels of a day.
 */
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.LocalDate;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        int year = localDate.getYear();
        int month = localDate.getMonthOfYear();
        int day = localDate.getDayOfMonth();
        LocalDate next = localDate.plusDays(1);
        Lunar lunar = LunarUtil.getLunar(year, month, day);
        Lunar nextLunar = LunarUtil.getLunar(next.getYear(), next.getMonthOfYear(), next.getDayOfMonth());
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.solarHoliday = HolidayUtil.getSolarHoliday(year, month, day);
        calendarDate.lunarHoliday = HolidayUtil.getLunarHoliday(lunar, nextLunar);
        calendarDate.solarTerm = SolarTermUtil.getSolatName(year, (month < 10 ? "0" + month : "" + month) + day);
        return calendarDate;
    }
}
