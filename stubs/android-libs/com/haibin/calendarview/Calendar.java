/*
 * Replacement for the CalendarView library's Calendar (com.haibin.calendarview, a modified fork; not
 * served): one Gregorian day with its lunar text, festivals and solar term from lunar-java, plus the
 * scheme mark the app sets and the flags the month view draws by.
 */
package com.haibin.calendarview;

import android.text.TextUtils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private int week;
    private final boolean currentDay;
    private final boolean weekend;
    private boolean currentMonth;
    private String scheme;
    private final String lunar;
    private final String gregorianFestival;
    private final String traditionFestival;
    private final String solarTerm;
    private final ArrayList<String> doubleHoliday = new ArrayList<>();

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        Solar solar = Solar.fromYmd(year, month, day);
        Solar today = Solar.fromDate(new Date());
        currentDay = today.getYear() == year && today.getMonth() == month && today.getDay() == day;
        week = solar.getWeek();
        weekend = week == 0 || week == 6;
        Lunar lunarDate = solar.getLunar();
        gregorianFestival = first(solar.getFestivals());
        traditionFestival = first(lunarDate.getFestivals());
        solarTerm = lunarDate.getJieQi();
        // One label for the cell: solar term, then traditional, then Gregorian festival, then the
        // lunar day (the month name on the first day of a lunar month).
        for (String name : new String[]{solarTerm, traditionFestival, gregorianFestival}) {
            if (!TextUtils.isEmpty(name)) doubleHoliday.add(name);
        }
        lunar = !doubleHoliday.isEmpty() ? doubleHoliday.get(0)
                : lunarDate.getDay() == 1 ? lunarDate.getMonthInChinese() + "月" : lunarDate.getDayInChinese();
    }

    private static String first(List<String> names) {
        return names.isEmpty() ? "" : names.get(0);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** 0 = Sunday ... 6 = Saturday. */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getWeekStr3() {
        return "星期" + "日一二三四五六".charAt(week);
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme);
    }

    /** The text drawn under the day number. */
    public String getLunar() {
        return lunar;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    /** The day's solar term and festivals; more than one is drawn stacked. */
    public ArrayList<String> getDoubleHoliday() {
        return doubleHoliday;
    }

    /** yyyyMMdd, the key of {@link CalendarView#setSchemeDate}. */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
