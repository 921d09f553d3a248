/*
 * Checks WeatherUtil, DateUtil and DateUtils against fixed inputs through static calls only, so no
 * state passes between tests. The cases cover sky codes turned into Chinese and merged, warning
 * codes split into a type and a colour, Gson-parsed D40.Day entries summed into a high and a rain
 * count, the spoken city label, day counts and calendar month grids.
 */
package com.mm.weather.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.weather.AppTestRunner;
import com.mm.weather.bean.Weather.D40;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The text rules behind the home page, the voice text and the widget prompt. */
@RunWith(AppTestRunner.class)
public class WeatherRulesTest {

    @Test
    public void skyconsBecomeChineseAndMerge() {
        assertEquals("多云", WeatherUtil.skyconToChinese("PARTLY_CLOUDY_NIGHT"));
        assertEquals("中度雾霾", WeatherUtil.skyconToChinese("MODERATE_HAZE"));
        assertEquals("晴", WeatherUtil.skyconToChinese("SOMETHING_NEW"));
        assertEquals("小雨", WeatherUtil.mergerSkycon("小雨", "小雨"));
        // Equal texts collapse to one; different ones join with 转.
        assertEquals("晴转多云", WeatherUtil.mergerSkycon("晴", "多云"));
        assertEquals("小雨转多云", WeatherUtil.mergerSkycon2("小雨", "多云"));
        assertEquals("晴", WeatherUtil.mergerSkycon2("中度雾霾", "晴"));
    }

    @Test
    public void warningsFortyFiveDaysAndVoiceCity() {
        assertEquals("暴雨", WeatherUtil.getWarningType("0202"));
        assertEquals("黄色", WeatherUtil.getWarningLevel("0202"));
        assertEquals("蓝色", WeatherUtil.getWarningLevel("02"));
        List<D40.Day> days = new Gson().fromJson(
                "[{'cy_TMAX':'20.6','cy_SKYCONWORD':'小雨'},{'cy_TMAX':'21','cy_SKYCONWORD':'晴'},{'cy_TMAX':'23','cy_SKYCONWORD':'多云'}]",
                new TypeToken<List<D40.Day>>() {}.getType());
        // The highs 20.6, 21 and 23 average 21.53 yet show as 21°, so the fraction is dropped; the
        // one 小雨 day gives 1天有雨 after the #.
        assertEquals("21°#1天有雨", WeatherUtil.calculateAverage(days));
        assertEquals("东城区", WeatherUtil.formatVoiceCity("北京市 东城区", "", "10000located"));
        assertEquals("上海市 黄浦区", WeatherUtil.formatVoiceCity("上海市", "黄浦区", "310101"));
    }

    @Test
    public void dayCountsAndCalendarMonths() {
        Calendar morning = Calendar.getInstance();
        morning.set(2024, Calendar.FEBRUARY, 28, 8, 0);
        Calendar nextNight = Calendar.getInstance();
        nextNight.set(2024, Calendar.MARCH, 1, 23, 0);
        // From 28 February 08:00 to 1 March 23:00 of 2024 counts as 2 days, with the leap day 29
        // February in between.
        assertEquals(2, DateUtil.differDays(morning.getTimeInMillis(), nextNight.getTimeInMillis()));
        // A start of 0 gives 0, not a count from 1970.
        assertEquals(0, DateUtil.differDays(0, nextNight.getTimeInMillis()));
        assertTrue(DateUtils.isLeap(2000));
        assertFalse(DateUtils.isLeap(1900));
        assertEquals(29, DateUtils.getDaysOfMonth(2024, 2));
        assertEquals(31, DateUtils.getLastDaysOfMonth(2024, 1));
        // February 2026 starts on a Sunday, so the first row is 1..7 with nothing from January.
        assertEquals(1, DateUtils.getDayOfMonthFormat(2026, 2)[0][0]);
        // February 2026 has 28 days, so rows 0 to 3 hold it exactly and row 4 opens with 1 March.
        assertEquals(1, DateUtils.getDayOfMonthFormat(2026, 2)[4][0]);
    }
}
