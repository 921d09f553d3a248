/*
 * Replacement for NCalendar's Lunar (com.necer, not served): a lunar date, filled by
 * com.necer.utils.LunarUtil from lunar-java. lunarMonth is 1-12; isLeap marks a leap month.
 */
package com.necer.entity;

public class Lunar {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;
}
