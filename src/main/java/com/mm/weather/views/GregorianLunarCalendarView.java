/*
 * The picked day lives only in mCalendar, a Gregorian date; the wheels just show it. Each wheel
 * change goes through onValueChange, which reads all three wheel positions, works out a new date
 * in the current mode, writes it to mCalendar and calls show() to rebuild every wheel from it. The
 * wheel values are indices, not the shown numbers. init sets the year range and the starting day,
 * and toLunarMode or toGregorianMode only flip the mode and redraw.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mm.weather.databinding.ViewGregorianLunarCalendarBinding;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day wheels of the date picker dialog, in the Gregorian calendar or in the lunar
 * one (lunar years, the year's months with its leap month, 29 or 30 days). The picked day is kept
 * as a Gregorian date, so switching the mode shows the same day the other way. The hour and
 * minute wheels of the layout are not used.
 */
public class GregorianLunarCalendarView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    /**
     * The default range is used when init gets a start year of 0 or less, or an end year below the
     * start.
     */
    private static final int DEFAULT_START_YEAR = 1901;
    private static final int DEFAULT_END_YEAR = 2099;

    /**
     * Snapshot handed out by getCalendarData: isGregorian tells which mode was on screen, while
     * the calendar is a Gregorian date in both modes.
     */
    public static class CalendarData {
        public final boolean isGregorian;
        private final Calendar calendar;

        CalendarData(Calendar calendar, boolean isGregorian) {
            this.calendar = calendar;
            this.isGregorian = isGregorian;
        }

        /** The picked day as a Gregorian date. */
        public Calendar getCalendar() {
            return calendar;
        }
    }

    private final ViewGregorianLunarCalendarBinding mBinding;
    /**
     * Starts at the current moment. Later set(y, m, d) calls change only the date fields, so the
     * time of day stays as it was.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private boolean mIsGregorian = true;
    private int mStartYear = DEFAULT_START_YEAR;
    private int mEndYear = DEFAULT_END_YEAR;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Inflating with this view as root attaches the layout's wheels as children of this
        // LinearLayout.
        mBinding = ViewGregorianLunarCalendarBinding.inflate(LayoutInflater.from(context), this);
        mBinding.pickerHouse.setVisibility(GONE);
        mBinding.pickerMinute.setVisibility(GONE);
        mBinding.pickerYear.setOnValueChangedListener(this);
        mBinding.pickerMonth.setOnValueChangedListener(this);
        mBinding.pickerDay.setOnValueChangedListener(this);
        // The wheels are filled at once, showing today in the Gregorian mode until init is called.
        show();
    }

    /**
     * Shows calendar's day in the Gregorian mode, with years from startYear to endYear; a year of
     * 0 or less keeps that end of the default range 1901..2099.
     */
    public void init(Calendar calendar, int startYear, int endYear) {
        mStartYear = startYear > 0 ? startYear : DEFAULT_START_YEAR;
        // Worked cases: init(c, 0, 0) gives 1901..2099; init(c, 2000, 1990) gives 2000..2099;
        // init(c, 2200, 0) gives 2200..2200, because the end is raised to the start.
        mEndYear = endYear >= mStartYear ? endYear : Math.max(mStartYear, DEFAULT_END_YEAR);
        // Only the instant is copied, so the caller's Calendar is never changed by later picks.
        mCalendar.setTimeInMillis(calendar.getTimeInMillis());
        // An out-of-range day moves to the first or last day of the range, so the year wheel's
        // index stays inside the years array.
        if (mCalendar.get(Calendar.YEAR) < mStartYear) mCalendar.set(mStartYear, Calendar.JANUARY, 1);
        if (mCalendar.get(Calendar.YEAR) > mEndYear) mCalendar.set(mEndYear, Calendar.DECEMBER, 31);
        mIsGregorian = true;
        show();
    }

    public void toLunarMode() {
        mIsGregorian = false;
        show();
    }

    public void toGregorianMode() {
        mIsGregorian = true;
        show();
    }

    public CalendarData getCalendarData() {
        // A clone, so callers cannot change the picked day behind the view's back.
        return new CalendarData((Calendar) mCalendar.clone(), mIsGregorian);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Year index 0 means mStartYear, and day index 0 means day 1. Month index 0 is January in
        // Gregorian mode, or the first entry of the year's month list in lunar mode.
        int year = mStartYear + mBinding.pickerYear.getValue();
        int monthIndex = mBinding.pickerMonth.getValue();
        int day = mBinding.pickerDay.getValue() + 1;
        if (mIsGregorian) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(year, monthIndex, 1);
            // The day is clamped to the month's length. Example: day 31 with February 2023 picked
            // becomes 28; month.clear() leaves only year and month to decide that maximum.
            mCalendar.set(year, monthIndex, Math.min(day, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            LunarMonth lunarMonth;
            if (picker == mBinding.pickerYear) {
                // Another year keeps the month by its number: a leap month the year lacks becomes
                // the plain month of that number.
                int old = Solar.fromYmd(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1,
                        mCalendar.get(Calendar.DAY_OF_MONTH)).getLunar().getMonth();
                // Leap months carry a negative number in this library, which is why the fallback
                // uses Math.abs.
                lunarMonth = LunarMonth.fromYm(year, old);
                if (lunarMonth == null) lunarMonth = LunarMonth.fromYm(year, Math.abs(old));
            } else {
                List<LunarMonth> months = LunarYear.fromYear(year).getMonthsInYear();
                // A year with a leap month lists one month more than a year without one. An index
                // past the end, such as 12 in a 12-month year, falls to the last month.
                lunarMonth = months.get(Math.min(monthIndex, months.size() - 1));
            }
            // The day is clamped to the lunar month's 29 or 30 days (day 30 in a 29-day month
            // becomes 29), then converted back to a Gregorian date.
            Solar solar = Lunar.fromYmd(year, lunarMonth.getMonth(), Math.min(day, lunarMonth.getDayCount())).getSolar();
            // Solar months run 1..12 and Calendar months run 0..11.
            mCalendar.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        }
        // Month and day lists can change length with the new date, so all wheels are rebuilt.
        show();
    }

    private void show() {
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        String[] years = new String[mEndYear - mStartYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (mStartYear + i) + "年";
        }
        if (mIsGregorian) {
            String[] months = new String[12];
            for (int i = 0; i < 12; i++) {
                months[i] = (i + 1) + "月";
            }
            // The number of days comes from mCalendar's own month, so it always fits the picked
            // day.
            String[] days = new String[mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < days.length; i++) {
                days[i] = (i + 1) + "日";
            }
            mBinding.pickerYear.setValues(years, year - mStartYear);
            mBinding.pickerMonth.setValues(months, month - 1);
            mBinding.pickerDay.setValues(days, day - 1);
        } else {
            // The lunar year can be one below the Gregorian one in January or February. In early
            // January of mStartYear, for example, it falls before the wheel's range, so the block
            // below moves the picked day to lunar New Year of mStartYear.
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            if (lunar.getYear() < mStartYear) {
                lunar = Lunar.fromYmd(mStartYear, 1, 1);
                Solar solar = lunar.getSolar();
                mCalendar.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
            }
            List<LunarMonth> lunarMonths = LunarYear.fromYear(lunar.getYear()).getMonthsInYear();
            String[] months = new String[lunarMonths.size()];
            int monthIndex = 0;
            // Kept at 30 only if no month of the list matches the lunar date.
            int dayCount = 30;
            for (int i = 0; i < months.length; i++) {
                LunarMonth lunarMonth = lunarMonths.get(i);
                months[i] = (lunarMonth.isLeap() ? "闰" : "") + LunarUtil.MONTH[Math.abs(lunarMonth.getMonth())] + "月";
                // The signed month numbers are compared, so a leap month is never mistaken for the
                // plain month of the same number.
                if (lunarMonth.getMonth() == lunar.getMonth()) {
                    monthIndex = i;
                    dayCount = lunarMonth.getDayCount();
                }
            }
            String[] days = new String[dayCount];
            for (int i = 0; i < days.length; i++) {
                // LunarUtil.DAY is read from index 1, so label i stands for lunar day i + 1.
                days[i] = LunarUtil.DAY[i + 1];
            }
            mBinding.pickerYear.setValues(years, lunar.getYear() - mStartYear);
            mBinding.pickerMonth.setValues(months, monthIndex);
            mBinding.pickerDay.setValues(days, lunar.getDay() - 1);
        }
    }
}
