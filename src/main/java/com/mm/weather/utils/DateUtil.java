/*
 * Static helpers that format the system clock, parse yyyy-MM-dd style strings and turn dates into
 * weekday or relative-day labels. Each method builds its own SimpleDateFormat or Calendar on every
 * call, so no state is shared between calls. getDayOfWeek relies on transformDayOfWeek, which
 * returns Calendar weekday numbers, 1 for Sunday to 7 for Saturday, or the codes -1, -2 and -3 for
 * today, yesterday and tomorrow. Most parse failures are printed and replaced by a fallback, such
 * as 0, the current time, an empty string or today's weekday, instead of being thrown;
 * stringToDate is the exception.
 */
package com.mm.weather.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    //一天的毫秒数
    private final static long DAY = 24 * 60 * 60 * 1000;

    /**
     * 同一天返回0，否则返回两个时间相差的天数
     */
    public static int differDays(long fromTime,long toTime){
        // A zero start time is treated as unset and gives 0, not the number of days since the
        // epoch.
        if (fromTime == 0) return 0;
        SimpleDateFormat sdf0=new SimpleDateFormat("yyyy-MM-dd");
        // Both instants are formatted to yyyy-MM-dd and parsed back, which drops the time of day
        // in the default time zone, so 23:00 on one day to 01:00 on the next gives 1, not 0. A
        // toTime before fromTime gives a negative count.
        String endTime = sdf0.format(new Date(toTime));
        String beginTime = sdf0.format(new Date(fromTime));
        long l=0;
        try {
            l = sdf0.parse(endTime).getTime() - sdf0.parse(beginTime).getTime();
            if (l == 0) return 0;
            return (int)(l/DAY);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getCurrentHM(){
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(currentTime);
    }

    public static String getCurrentHMS(){
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(currentTime);
    }

    public static String getCurrentMD(){
        long currentTime = System.currentTimeMillis();
        // Month and day without zero padding, each followed by its Chinese unit character.
        SimpleDateFormat format = new SimpleDateFormat("M月d日");
        return format.format(currentTime);
    }

    public static String getCurrentYMD(){
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(currentTime);
    }


    public static String getDayOfWeek(String dateString) {
        String day;
        // The negative codes for today, yesterday and tomorrow take priority over the weekday
        // name; any other value, which transformDayOfWeek does not produce, maps to an empty
        // string.
        int dayOfWeek = transformDayOfWeek(dateString);
        switch (dayOfWeek) {
            case -3: day = "明天";
                break;
            case -2: day = "昨天";
                break;
            case -1: day = "今天";
                break;
            case 1:  day = "周日";
                break;
            case 2:  day = "周一";
                break;
            case 3:  day = "周二";
                break;
            case 4:  day = "周三";
                break;
            case 5:  day = "周四";
                break;
            case 6:  day = "周五";
                break;
            case 7:  day = "周六";
                break;
            default: day = "";
        }

        return day;
    }

    //返回当前日期是星期几
    public static String getDayOfWeek2() {
        String day;
        //获取系统时间
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday whatever the locale, so
        // these cases cover every value.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case 1:  day = "星期天";
                break;
            case 2:  day = "星期一";
                break;
            case 3:  day = "星期二";
                break;
            case 4:  day = "星期三";
                break;
            case 5:  day = "星期四";
                break;
            case 6:  day = "星期五";
                break;
            case 7:  day = "星期六";
                break;
            default: day = "";
        }
        return day;
    }


    public static int[] getHourMin() {
        //获取系统时间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        // Returned as {hour 0-23, minute 0-59}.
        return new int[]{hour,min};
    }

    public static int getRealDayOfWeek(String dateString) {
        Calendar calendar = Calendar.getInstance();
        Date date;
        // dateString must not be null. An empty string means today, and a string that fails to
        // parse also leaves the calendar at the current time, so both return today's weekday.
        if (dateString.equals("")) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = null;
            try {
                date = df.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(new Date(date.getTime()));
            }
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getShortDate(String date) {
        String shortDate = date;
        try {
            String[] splits = date.split("-");
            // Drops the year from a dash-separated date, so yyyy-MM-dd becomes MM-dd; input with
            // fewer than two dashes, or null, throws inside the try and is returned unchanged.
            shortDate = splits[1] + "-" + splits[2];
        } catch (Exception ignored) {

        }
        return shortDate;
    }

    public static String getShortDate2(String date) {
        String shortDate = date;
        try {
            String[] splits = date.split("-");
            // Same as getShortDate, but month and day are joined with a slash.
            shortDate = splits[1] + "/" + splits[2];
        } catch (Exception ignored) {

        }
        return shortDate;
    }

    public static long getStringToDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Starts as the current time, so an unparsable string returns now instead of failing.
        Date date = new Date();
        try{
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 按指定格式解析时间字符串，返回毫秒数，解析失败返回0
     */
    public static Long getTimeLong(String time,String format){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Any failure, including a null or invalid pattern, falls through to the 0 below.
            return sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 按指定格式获取系统当前时间
     */
    public static final String getTimeString(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long lcc_time = System.currentTimeMillis();
        String retStrFormatNowDate = sdf.format(lcc_time);
        return retStrFormatNowDate;
    }

    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 传入一个需要判断的时间戳，当前时间早于该时间戳时返回true
     */
    public static boolean isDay(long time) {
        Date date = new Date();
        long now = date.getTime();//当前时间时间戳
        return now < time;
    }

    /**
     * 传入yyyy-MM-dd格式的日期，返回MM/dd
     */
    public static String monthAndDay(String s) {
        // Stays empty when s does not match yyyy-MM-dd.
        String result = "";
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat formatter2 = new SimpleDateFormat("MM/dd");
        try {
            Date date = formatter.parse(s);
            result = formatter2.format(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 日期字符串转Date
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }

    /**
     * 得到星期几，今天、昨天、明天分别返回-1、-2、-3
     */

    @SuppressWarnings("ConstantConditions")
    public static int transformDayOfWeek(String dtString) {
        Calendar calendar = Calendar.getInstance();
        Date date;
        // An empty string skips the relative-day check, so it returns today's weekday number, not
        // -1.
        if (dtString.equals("")) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = null;
            try {
                date = df.parse(dtString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(new Date(date.getTime()));
            }

            DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
            Date dateCurrent;
            // The current time is round-tripped through yyyy-MM-dd to get local midnight, so it
            // compares with the parsed date, also at midnight, in whole days.
            String dateCurrentString = df2.format(new Date(System.currentTimeMillis()));
            try {
                dateCurrent = df2.parse(dateCurrentString);
                Date dt;
                dt = df2.parse(dtString);
                // A positive diff means the date is in the past: exactly one DAY earlier is
                // yesterday and one DAY later is tomorrow; any other gap falls through to the
                // weekday number.
                long diff = dateCurrent.getTime() - dt.getTime();
                if (diff == 0) {
                    return -1; //今天
                } else if (diff == DAY) {
                    return -2; //昨天
                } else if (diff == -DAY){
                    return -3; //明天
                }
            } catch (ParseException e) {
                // When dtString does not parse, the calendar was never moved, so today's weekday
                // is returned.
                e.printStackTrace();
            }

        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
