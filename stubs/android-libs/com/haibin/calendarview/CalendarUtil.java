/*
 * Replacement for the CalendarView library's CalendarUtil (com.haibin.calendarview, not served):
 * the date helpers the app calls.
 */
package com.haibin.calendarview;

import com.nlf.calendar.Solar;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** The day count days after the given one. */
    public static Calendar getNextCountDay(int year, int month, int day, int count) {
        Solar next = Solar.fromYmd(year, month, day).next(count);
        return new Calendar(next.getYear(), next.getMonth(), next.getDay());
    }

    public static boolean isWeekend(int year, int month, int day) {
        int week = Solar.fromYmd(year, month, day).getWeek();
        return week == 0 || week == 6;
    }

    /** "星期一" ... "星期日". */
    public static String getWeekFormYMD(int year, int month, int day) {
        return "星期" + Solar.fromYmd(year, month, day).getWeekInChinese();
    }

    /** 0 = Sunday ... 6 = Saturday. */
    public static int getWeekFormCalendar(Calendar calendar) {
        return Solar.fromYmd(calendar.getYear(), calendar.getMonth(), calendar.getDay()).getWeek();
    }
}
