/*
 * Converts between timestamps, strings, Date and Calendar objects, formats second counts as
 * durations, and builds a month grid for a calendar view. Two timestamp units are mixed:
 * getDateToString, getFormatTime and getTime take seconds and multiply by 1000, while handleDate
 * and getStringToDate work in milliseconds. getDayOfMonthFormat depends on getDaysOfMonth and
 * getLastDaysOfMonth, which use isLeap for February, to fill the leading and trailing cells. Every
 * method creates its own formatter or Calendar, so there is no shared state.
 */
package com.mm.weather.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * Duration and date layouts; only getNumberTime reads this enum, and it handles just four of
	 * the constants.
	 */
	public static enum FormatType{				
		//**时**分**秒 ，  **天**时**分**秒,yyyy,yyyyMM,yyyyMMdd,yyyyMMddHHmm,yyyyMMddHHmmss,MMdd,HHmm, MM, dd,MMddHHmm,HHmmss,mmss					
		HH小时mm分钟ss秒,dd天HH小时mm分钟ss秒, yyyy,yyyyMM,yyyyMMdd,yyyyMMddHHmm,yyyyMMddHHmmss,MMdd,HHmm, MM, dd,MMddHHmm,HHmmss,mmss
	};	
			
	//秒数转换为倒计时格式的时长
    @SuppressLint("DefaultLocale")
    public static String getCountDownTime(String milliSeconds,String format) {
    	 
        // The value is a count of seconds, split into carries: m1 seconds, h1 minutes, d1 hours
        // within a day and d whole days. For example, 3725 gives d=0, d1=1, h1=2 and m1=5, so
        // HH:mm:ss yields 01 : 02 : 05. A non-numeric string throws NumberFormatException.
        long second = Long.parseLong(milliSeconds);
        long m = second / 60;
        long m1 = second % 60;
        int h = (int)(m / 60);
        int h1 = (int) (m % 60);
        int d = (int)(h / 24);
        int d1 = (int)(h % 24);
        String dateString="";
        
        if (format.equals("HH:mm:ss")) {
        	 dateString = String.format("%02d : %02d : %02d", d1, h1, m1);
		}
        else if (format.equals("dd天HH小时mm分钟ss秒")) {
        	 dateString = d + "天" + d1 + "小时" + h1 + "分钟" + m1 + "秒";
		}
        else {
            // format must not be null; any value other than the two above gets the
            // hours-minutes-seconds text, which drops whole days.
            dateString = d1 + "小时" + h1 + "分钟" + m1 + "秒";
		}
        return dateString;               
    }
    /**
     * 秒数转换为指定格式的时长，仅支持 **天**时**分**秒、**时**分**秒、HHmmss、mmss，其它格式返回空字符串
     * @param formatType 时长格式
     * @param milliSeconds 秒数
     */
    @SuppressLint("DefaultLocale")
	public static String getNumberTime(String milliSeconds,FormatType formatType) {
    	
        // Same split as getCountDownTime: 90061 gives 1天1小时1分钟1秒 for the day format and 01:01:01
        // for HHmmss, which shows only the hours within a day; mmss also drops hours, so 3725
        // gives 02:05.
        long second = Long.parseLong(milliSeconds);
        long m = second / 60; 
        long m1 = second % 60;
        int h = (int)(m / 60);
        int h1 = (int) (m % 60);
        int d = (int)(h / 24);
        int d1 = (int)(h % 24);
        String dateString="";
        // Constants without a case leave the result empty, and a null formatType throws when the
        // switch reads it.
        switch (formatType) {
		case dd天HH小时mm分钟ss秒:
			dateString = d + "天" + d1 + "小时" + h1 + "分钟" + m1 + "秒";
			break;
			
		case HH小时mm分钟ss秒:
			dateString = d1 + "小时" + h1 + "分钟" + m1 + "秒";
			break;
			
		case HHmmss:
			 dateString = String.format("%02d:%02d:%02d", d1, h1, m1);
		break;
		
		case mmss:
			dateString = String.format("%02d:%02d", h1, m1);
		break;
		}                
        return dateString;      
	}
    
	
	
	/**
	 * 时间戳(秒)转换成字符串
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateToString(String milSecond, String pattern) {
		long lcc_time = Long.valueOf(milSecond);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// lcc_time is in seconds, so it is scaled to milliseconds before formatting.
		String retStrFormatNowDate = sdf.format(lcc_time * 1000);
		return retStrFormatNowDate;
	}
	
	

	/**
	 * 时间转换(时间戳为秒)
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getFormatTime(long time, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date = new Date(time * 1000);
		String times = sdf.format(date);
		return times;
	}
	
	
	/**
	 * 时间转换(时间戳为秒)，一天内显示为多久以前，否则按指定格式显示
	 */
	public static String getTime(long time, String pattern) {
		// Age in seconds: 90 gives 1分钟前 and 7200 gives 2小时前. Zero, future timestamps and anything
		// a day old or more are formatted with pattern instead.
		long times = System.currentTimeMillis()/1000 - time;
		if (times > 0) {
			if (times < 60) {
				return times + "秒前";
			} else if (times < 3600) {
				return (times/60) + "分钟前";
			} else if (times < 86400) {
				return (times/60/60) + "小时前";
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				String format = sdf.format(time * 1000);
				return format;
			}
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			String format = sdf.format(time * 1000);
			return format;
		}
	}

	/**按指定格式将日期字符串转换为毫秒数，解析失败时返回当前时间**/
	public static long getStringToDate(String dateString, String pattern) {
		DateFormat format = new SimpleDateFormat(pattern);
		// Initialised to now, so a parse failure returns the current time in milliseconds.
		Date date = new Date();
		try {
			date = format.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	/**Date转Calendar**/
	public static Calendar dataToCalendar(Date date){
		Calendar cad = Calendar.getInstance();
		cad.setTime(date);
		return cad;
	}

	public static Date calendarToData(Calendar date){
		return date.getTime();
	}

	/**获取当前时间**/
	public static Date calendarToData(){
		Calendar cad = Calendar.getInstance();
		return cad.getTime();
	}
	/**日期转化为String**/
	public static String dateToStrLong(Date dateDate) {
		SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd");
		String dateString = dateFormat.format(dateDate);
		return dateString;
	}

	/**string 转化为 data**/
	public static Date strToDate(String dateString) {
		//只要年月日
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// With a ParsePosition, parse returns null instead of throwing when the text does not
		// match, and any text after a valid date is ignored.
		Date date = formatter.parse(dateString, new ParsePosition(0));
		return date;
	}

	/**string 转化为 data**/
	public static Date strToDate(String dateString,String formatType) {
		SimpleDateFormat formatter = new SimpleDateFormat(formatType);
		Date date = formatter.parse(dateString, new ParsePosition(0));
		return date;
	}

	/**
	 * 根据毫秒时间戳返回今天、昨天、前天或三天前
	 */
	@SuppressLint("SimpleDateFormat")
	public static String handleDate(long time) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Both the given time and now are reduced to local midnight, so day counts whole calendar
		// days; a time later today or in the future gives day <= 0 and is labelled today.
		Date nowTime = sdf.parse(sdf.format(new Date(time)));
		Date now = sdf.parse(sdf.format(new Date()));
		long l = now.getTime() - nowTime.getTime();
		int day = (int) (l / (24 * 60 * 60 * 1000));
		if (day < 1) {
			new SimpleDateFormat("HH:mm");
			return "今天";
		} else if (day == 1) {
			new SimpleDateFormat("HH:mm");
			return "昨天";
		} else if (day == 2) {
			new SimpleDateFormat("HH:mm");
			return "前天";
		} else {
			return "三天前";
		}
	}

	

	/**获取时**/
	public static int getHour(){
		Calendar cad = Calendar.getInstance();
		return cad.get(Calendar.HOUR_OF_DAY);
	}
	/**获取分**/
	public static int getMinute(){
		Calendar cad = Calendar.getInstance();
		return cad.get(Calendar.MINUTE);
	}
	/**获取秒**/
	public static int getSecond(){
		Calendar cad = Calendar.getInstance();
		return cad.get(Calendar.SECOND);
	}
	/**获取当前星期**/
	public static int getCurrentDayOfWeek(){
		Calendar cad = Calendar.getInstance();
		return cad.get(Calendar.DAY_OF_WEEK);
	}
	/**获取当天几号**/
	public static int getCurrentDayOfMonth(){
		Calendar cad = Calendar.getInstance();
		return cad.get(Calendar.DAY_OF_MONTH);
	}
	/**获取月**/
	public static int getMonth(){
		Calendar cad = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so 1 is added to give 1-12.
		return (cad.get(Calendar.MONTH))+1;
	}
	/**获取年**/
	public static int getYear(){
		Calendar cad = Calendar.getInstance();
		return cad.get(Calendar.YEAR);
	}

	/**
	 * 根据年月，获取指定月份的6x7日历页面，前后用上月和下月的日期补齐
	 */
	public static int[][] getDayOfMonthFormat(int year,int month){		
		Calendar cad=Calendar.getInstance();
		// month is 1-12 here while Calendar expects 0-11; only the weekday of the 1st is read from
		// this calendar.
		cad.set(year,month-1,1);
		int[][] mDayOfMonthFormat=new int[6][7];;
		int firstDayOfWeek=cad.get(Calendar.DAY_OF_WEEK);
		int mCurrentDays=getDaysOfMonth(year, month);
		int mLastDays=getLastDaysOfMonth(year, month);
		// mLastCount is the first previous-month day shown: with the 1st on a Wednesday (4) after
		// a 31-day month it is 31-4+2 = 29, so the first row starts 29, 30, 31.
		int mCount=1, mLastCount=mLastDays-firstDayOfWeek+2, mNextCount=1;

		for (int i=0; i<mDayOfMonthFormat.length; i++) {
			for (int j=0; j<mDayOfMonthFormat[i].length; j++) {
				if (i==0 && j<(firstDayOfWeek-1)) {
					mDayOfMonthFormat[i][j]=mLastCount+j;
				}
				else {
					// Once the month's days run out, cells continue with the next month from 1;
					// the 42 cells always hold the whole month, because at most 6 leading cells
					// plus 31 days is 37.
					if (mCount<=mCurrentDays) {
						mDayOfMonthFormat[i][j]=mCount;
						mCount++;
					}
					else {
						mDayOfMonthFormat[i][j]=mNextCount;
						mNextCount++;
					}
				}
			}
		}
		
		return mDayOfMonthFormat;
	}
	
	/**获取指定月的天数**/
	public static int getDaysOfMonth(int year, int month) {
		int days = 0;  
	     switch(month) {  
	        case 1:  
	        case 3:  
	        case 5:  
	        case 7:  
	        case 8:  
	        case 10:  
	        case 12:  
	         days = 31;  
	         break;  
	        case 4:  
	        case 6:  
	        case 9:  
	        case 11:  
	             days = 30;  
	         break;  
	        case 2:  
	         if(isLeap(year)) {  
	             days = 29;  
	         }  
	         else {  
	             days = 28;  
	         }  
	         break;  
	        default:  
	         // Months outside 1-12 give -1.
	         days = -1;  
	     }  
		return days; 
	}
	

	/**获取前一个月的天数**/
	public static int getLastDaysOfMonth(int year, int month) {
	    int days = 0;  
	    // January's previous month is December of the year before.
	    if(month == 1){
	    	days = getDaysOfMonth(year - 1, 12);
	    }else{
	    	days = getDaysOfMonth(year, month - 1);
	    }
		return days; 
	}

	/**判断是否为闰年**/
	public static boolean isLeap(int year) {
		 // Gregorian rule: divisible by 4 and not by 100, or divisible by 400.
		 if (((year%4==0)&&(year%100!=0))||(year%400==0)) {  
		     return true;  
		 }else {  
		     return false;  
		 } 
	}
	
}
