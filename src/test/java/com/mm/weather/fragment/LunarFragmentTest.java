/*
 * Drives the almanac tab of MainActivity under Robolectric, checking the lunar date, the yi list,
 * day stepping, the 择吉 launch and the date picker. Before each test, openTab builds the activity
 * and switches the bottom bar to tab 1. Each test then reads the LunarFragment's view binding
 * through tab(), which only works after openTab has run, because it casts the bar's second
 * fragment. The ServerRule answers the news, holiday and festival requests the tab makes, and
 * close() tears the activity down after every test.
 */
package com.mm.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.ZeJiNewActivity;
import com.mm.weather.databinding.FragmentSecondBinding;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.views.PickViewDialog;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import java.time.Duration;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The almanac tab (黄历日历) of the main shell. */
@RunWith(AppTestRunner.class)
public class LunarFragmentTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private ActivityController<MainActivity> main;

    @Before
    public void openTab() throws Exception {
        // Written before setup() so MainActivity finds the value when it is created; every
        // MainActivity launch in these tests writes the same -1 first.
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mViewBinding.navigationBar.selectTab(1);
        // Runs 200 ms of main-looper time so the work posted by the tab switch has executed before
        // any test reads the binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @After
    public void close() {
        main.close();
    }

    private FragmentSecondBinding tab() {
        // Index 1 matches selectTab(1) in openTab; the cast fails if the bar's second fragment is
        // not a LunarFragment.
        return ((LunarFragment) main.get().mViewBinding.navigationBar.getFragmentList().get(1)).mViewBinding;
    }

    /**
     * Builds the expected lunar label the way the tab shows it: for 2023-01-22 the month part is 正
     * and the day part 初一, giving 正 + 月 + 初一 = 正月初一, the literal checked in the date-picker test.
     */
    private static String lunarText(Solar day) {
        Lunar lunar = day.getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    @Test
    public void showsTodayStepsThroughDaysAndOpensZeJiForTheSelectedDay() throws Exception {
        FragmentSecondBinding b = tab();
        // The news list is filled from the server, so the test waits until the whole tab has
        // loaded before it reads anything.
        Waits.until("the almanac news", () -> b.recyclerView.getAdapter().getItemCount() > 0);
        // Taken from the device clock, so the expected texts follow whatever day the test runs on.
        Solar today = Solar.fromDate(new java.util.Date());
        assertEquals(lunarText(today), b.lunar.getText().toString());
        // Expected yi line: 宜, one space, then that day's yi words joined by two spaces each.
        assertEquals("宜 " + String.join("  ", today.getLunar().getDayYi()), b.topView.yiJi.yi.getText().toString());
        assertEquals(View.VISIBLE, b.newsTitleLayout.getVisibility());
        assertNotNull(b.bgImgIv.getDrawable());
        // The back-to-today button stays hidden while today is shown and appears once another day
        // is selected.
        assertEquals(View.GONE, b.backToToday.getVisibility());

        b.nextRight.performClick();
        Solar tomorrow = today.next(1);
        assertEquals(lunarText(tomorrow), b.lunar.getText().toString());
        assertEquals(View.VISIBLE, b.backToToday.getVisibility());
        b.zejiBt.performClick();
        // The loop after this call skips started intents without a component and stops at the
        // first explicit one, which must be the 择吉 activity.
        Intent zeji = shadowOf(main.get()).getNextStartedActivity();
        while (zeji != null && zeji.getComponent() == null) zeji = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ZeJiNewActivity.class.getName(), zeji.getComponent().getClassName());
        // The extras carry the stepped-to day, not today; a missing extra would read as the
        // default 0 and fail here.
        assertEquals(tomorrow.getDay(), zeji.getIntExtra("day", 0));
        assertEquals(tomorrow.getMonth(), zeji.getIntExtra("month", 0));

        // Returning to today restores today's label and hides the button again.
        b.backToToday.performClick();
        assertEquals(lunarText(today), b.lunar.getText().toString());
        assertEquals(View.GONE, b.backToToday.getVisibility());
    }

    @Test
    public void pickedDateShowsItsFestivalTheMonthsHolidaysAndBuddhistFestivals() throws Exception {
        FragmentSecondBinding b = tab();
        // Tapping the date text opens the PickViewDialog, which the next line fetches as the
        // latest dialog shown.
        b.selectedDateTv.performClick();
        PickViewDialog picker = (PickViewDialog) ShadowDialog.getLatestDialog();
        Calendar springFestival = Calendar.getInstance();
        springFestival.set(2023, Calendar.JANUARY, 22);
        // Sets the picker to 22 January 2023, the Spring Festival; tapping tv_finish then applies
        // it as the selected date.
        picker.initCalendar(springFestival, -1, -1);
        picker.findViewById(R.id.tv_finish).performClick();

        assertEquals("正月初一", b.lunar.getText().toString());
        assertEquals("春节", b.topView.yiJi.tipTv.getText().toString());
        // The month's holidays come from /api/lunar/main, the year's Buddhist festivals from /api/mini/jieri.
        Waits.until("the month's holidays", () -> b.topView.yiJi.layout5.getVisibility() == View.VISIBLE);
        // Holiday tips rotate, and the first one shown for this month is the New Year's Day entry.
        assertEquals("元旦节：元旦节放假", b.topView.yiJi.holidayTipTv.getText().toString());
        TextView fo = b.getRoot().findViewById(R.id.fo_name);
        Waits.until("the Buddhist festival", () -> fo.isShown());
        assertEquals("弥勒菩萨圣诞", fo.getText().toString());

        // The tips turn every 3 s; a tap goes to the holiday shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s of looper time the rotation has moved on to the Spring Festival entry.
        assertEquals("春节：春节放假", b.topView.yiJi.holidayTipTv.getText().toString());
        b.topView.yiJi.holidayTipTv.performClick();
        // Tapping the Spring Festival tip moves the selected date to 2023.01.21; only the start of
        // the label is compared, so any text after the date is allowed.
        assertTrue(b.selectedDateTv.getText().toString().startsWith("2023.01.21"));
    }
}
