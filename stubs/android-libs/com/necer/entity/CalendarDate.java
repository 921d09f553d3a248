/*
 * Replacement for NCalendar's CalendarDate (com.necer, not served): the labels of one day, filled by
 * com.necer.utils.CalendarUtil; each is "" when the day has none.
 */
package com.necer.entity;

public class CalendarDate {
    public String solarHoliday;
    public String lunarHoliday;
    public String solarTerm;
}
