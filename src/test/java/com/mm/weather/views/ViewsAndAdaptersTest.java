/*
 * Covers four shared pieces under plain Robolectric: ChineseCalendar naming lunar months and days,
 * GregorianLunarCalendarView switching its pickers between lunar and Gregorian names,
 * AllCitysAdapter shortening province names, and PullRefreshView firing its refresh callback. Each
 * test builds its own objects on a fresh AppTheme context, so nothing carries between them. The
 * pull test sends synthesised touch events through one helper that fixes the start point and
 * varies only the pull length.
 */
package com.mm.weather.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.haibin.calendarview.LunarUtil;
import com.mm.weather.R;
import com.mm.weather.adapter.AllCitysAdapter;
import com.mm.weather.bean.CityBean;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules of the shared views and adapters that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsAndAdaptersTest {

    private Context context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void chineseCalendarNamesTheLunarMonthAndDay() {
        // As ZeJiNew2Activity labels a date: 2024-05-01 is the 23rd of the third lunar month.
        int[] lunar = LunarUtil.solarToLunar(2024, 5, 1);
        // With true, the three numbers are read as a lunar year, month and day, as solarToLunar
        // returns them.
        ChineseCalendar date = new ChineseCalendar(true, lunar[0], lunar[1], lunar[2]);
        assertEquals("三月廿三", date.getChinese(802) + date.getChinese(803));
        // With false, they form a Gregorian date that is converted inside: 2024-02-10 is the lunar
        // new year.
        ChineseCalendar newYear = new ChineseCalendar(false, 2024, 2, 10);
        assertEquals("正月初一", newYear.getChinese(802) + newYear.getChinese(803));
        // A negative month marks a leap month, so -2 gives 闰二月.
        ChineseCalendar leap = new ChineseCalendar(true, 2023, -2, 30);
        assertEquals("闰二月三十", leap.getChinese(802) + leap.getChinese(803));
    }

    @Test
    public void calendarPickerShowsTheDayInLunarModeAndPicksByLunarDay() {
        GregorianLunarCalendarView view = new GregorianLunarCalendarView(context());
        Calendar springFestival = Calendar.getInstance();
        springFestival.set(2024, Calendar.FEBRUARY, 10);
        view.init(springFestival, -1, -1);
        // Lunar mode renames the pickers' values but keeps the chosen date, and 2024-02-10 shows
        // as 正月初一.
        view.toLunarMode();
        NumberPicker month = view.findViewById(R.id.picker_month);
        NumberPicker day = view.findViewById(R.id.picker_day);
        assertEquals("正月", month.getDisplayedValues()[month.getValue()]);
        assertEquals("初一", day.getDisplayedValues()[day.getValue()]);
        assertEquals("廿九", day.getDisplayedValues()[28]);
        // 正月 of 2024 has 29 days, so the day picker ends at 廿九, at index 28.
        assertEquals(29, day.getDisplayedValues().length);

        // Picking 十五 gives the Lantern Festival, 2024-02-24.
        day.setValue(14);
        // NumberPicker.setValue does not notify the change listener, so onValueChange is called by
        // hand to update the chosen date.
        view.onValueChange(day, 0, 14);
        GregorianLunarCalendarView.CalendarData data = view.getCalendarData();
        assertFalse(data.isGregorian);
        assertEquals(24, data.getCalendar().get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.FEBRUARY, data.getCalendar().get(Calendar.MONTH));

        view.toGregorianMode();
        assertTrue(view.getCalendarData().isGregorian);
        // Back in Gregorian mode the picked lunar day carries over as 24日 instead of resetting.
        assertEquals("24日", day.getDisplayedValues()[day.getValue()]);
    }

    @Test
    public void allCitysAdapterDropsTheProvinceSuffix() {
        Gson gson = new Gson();
        AllCitysAdapter adapter = new AllCitysAdapter(context(), Arrays.asList(
                gson.fromJson("{\"name\":\"广东省\"}", CityBean.class),
                gson.fromJson("{\"name\":\"北京市\"}", CityBean.class)));
        FrameLayout parent = new FrameLayout(context());
        RecyclerView.ViewHolder first = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(first, 0);
        RecyclerView.ViewHolder second = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(second, 1);
        // The 省 suffix is cut from 广东省, while 北京市 keeps its 市.
        assertEquals("广东", ((TextView) first.itemView.findViewById(R.id.item_name)).getText().toString());
        assertEquals("北京市", ((TextView) second.itemView.findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void pullRefreshViewCallsBackOnALongPullWhileEnabled() {
        PullRefreshView view = new PullRefreshView(context());
        // An array, so the lambda can change the count.
        int[] refreshes = {0};
        view.setOnRefreshCallback(() -> refreshes[0]++);
        pull(view, 400);
        assertEquals(1, refreshes[0]);
        // A 400-pixel pull fires once but a 40-pixel pull does not, so the trigger lies between
        // them.
        pull(view, 40);
        assertEquals(1, refreshes[0]);
        // While disabled, even a long pull is ignored until enable is called.
        view.disable();
        pull(view, 400);
        assertEquals(1, refreshes[0]);
        view.enable();
        pull(view, 400);
        assertEquals(2, refreshes[0]);
    }

    private static void pull(PullRefreshView view, float distance) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // The first move is a fixed 30-pixel step from the down point; the second move and the
        // lift add the distance under test.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 10, 30 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 10, 30 + distance, 0));
    }
}
