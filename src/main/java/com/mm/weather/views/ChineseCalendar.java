package com.mm.weather.views;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

/**
 * A day read in the lunar calendar, given as a lunar date (isLunar; a leap month as a negative
 * month) or as a Gregorian one. getChinese(CHINESE_MONTH) names the lunar month ("正月", "闰四月",
 * "腊月"), getChinese(CHINESE_DATE) the lunar day ("初一", "廿三", "三十").
 */
public class ChineseCalendar {
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;

    private final int mLunarMonth;
    private final int mLunarDay;

    public ChineseCalendar(boolean isLunar, int year, int month, int day) {
        if (isLunar) {
            mLunarMonth = month;
            mLunarDay = day;
        } else {
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            mLunarMonth = lunar.getMonth();
            mLunarDay = lunar.getDay();
        }
    }

    public String getChinese(int field) {
        switch (field) {
            case CHINESE_MONTH:
                return (mLunarMonth < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(mLunarMonth)] + "月";
            case CHINESE_DATE:
                return LunarUtil.DAY[mLunarDay];
            default:
                throw new IllegalArgumentException("Unsupported field: " + field);
        }
    }
}
