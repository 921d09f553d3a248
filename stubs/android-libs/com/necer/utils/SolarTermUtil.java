/*
 * Replacement for NCalendar's SolarTermUtil (com.necer, not served): the 24 solar terms, by lunar-java.
 */
package com.necer.utils;

import com.nlf.calendar.Solar;

public final class SolarTermUtil {
    private SolarTermUtil() {
    }

    /**
     * The solar term on a day, "" if none. monthDay is the two-digit month followed by the day, with
     * or without a leading zero ("0305", "035", "0315").
     */
    public static String getSolatName(int year, String monthDay) {
        int month = Integer.parseInt(monthDay.substring(0, 2));
        int day = Integer.parseInt(monthDay.substring(2));
        return Solar.fromYmd(year, month, day).getLunar().getJieQi();
    }

    /** The date ("MMdd") of the term named by a {@link SolarTermsEnum} constant in a year. */
    public static String getSolarTermNum(int year, String name) {
        SolarTermsEnum term = SolarTermsEnum.valueOf(name);
        for (Solar solar = Solar.fromYmd(year, term.month, 1); solar.getMonth() == term.month; solar = solar.next(1)) {
            if (term.chinese.equals(solar.getLunar().getJieQi())) {
                return solar.toYmd().substring(5).replace("-", "");
            }
        }
        return "";
    }

    public enum SolarTermsEnum {
        LICHUN("立春", 2), YUSHUI("雨水", 2), JINGZHE("惊蛰", 3), CHUNFEN("春分", 3), QINGMING("清明", 4),
        GUYU("谷雨", 4), LIXIA("立夏", 5), XIAOMAN("小满", 5), MANGZHONG("芒种", 6), XIAZHI("夏至", 6),
        XIAOSHU("小暑", 7), DASHU("大暑", 7), LIQIU("立秋", 8), CHUSHU("处暑", 8), BAILU("白露", 9),
        QIUFEN("秋分", 9), HANLU("寒露", 10), SHUANGJIANG("霜降", 10), LIDONG("立冬", 11),
        XIAOXUE("小雪", 11), DAXUE("大雪", 12), DONGZHI("冬至", 12), XIAOHAN("小寒", 1), DAHAN("大寒", 1);

        final String chinese;
        final int month;

        SolarTermsEnum(String chinese, int month) {
            this.chinese = chinese;
            this.month = month;
        }
    }
}
