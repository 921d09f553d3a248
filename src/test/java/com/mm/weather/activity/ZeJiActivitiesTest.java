/*
 * Covers the almanac pages: picking a word, listing the days good for it in a date range, a day's
 * detail, the shichen list, and the compass. Expected values are worked out independently with the
 * `lunar` calendar library (`Solar`/`Lunar`), so the pages are checked against the library's own
 * day activities, lunar dates and directions. `daysGoodFor` walks the real path from the word grid
 * to the day list and hands back an open controller, which the caller must close. List views have
 * no children until measured, so `layout` gives them a 1080×1920 screen before `getChildAt` or a
 * view-holder lookup. Some of the page loading runs in the background and is polled with
 * `Waits.until`.
 */
package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.utils.CommonUtils;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.PreUtils;
import com.mm.weather.views.DialogComboAward;
import com.mm.weather.views.PickViewDialog;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import java.time.LocalTime;
import java.util.Calendar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 择吉 (word → days → the day's almanac), the shichen list and the compass. */
@RunWith(AppTestRunner.class)
public class ZeJiActivitiesTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Without an exact measure and layout, recycler, grid and list views create no child views,
     * and `getChildAt` returns null.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The day's almanac as ZeJiFragmentAdapter opens it. */
    private static ActivityController<ZeJi3Activity> dayDetail(int year, int month, int day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZeJi3Activity.class)
                .putExtra("year", year).putExtra("month", month).putExtra("day", day);
        return Robolectric.buildActivity(ZeJi3Activity.class, intent).setup();
    }

    /** Opens the date picker of a range end and picks a date in it. */
    private static void pick(android.app.Activity days, int rangeEnd, int year, int month, int day) {
        days.findViewById(rangeEnd).performClick();
        PickViewDialog picker = (PickViewDialog) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        // `Calendar` months are zero-based, so callers pass `Calendar.JULY` (6) for July, unlike
        // the 1-based months of `Solar.fromYmd`.
        date.set(year, month, day);
        picker.initCalendar(date, -1, -1);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** ZeJiNew2Activity as the word grid of ZeJiNewActivity opens it, its days loaded. */
    private static ActivityController<ZeJiNew2Activity> daysGoodFor(int year, int month, int day) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZeJiNewActivity.class)
                .putExtra("year", year).putExtra("month", month).putExtra("day", day);
        Intent next;
        try (ActivityController<ZeJiNewActivity> words = Robolectric.buildActivity(ZeJiNewActivity.class, start).setup()) {
            RecyclerView groups = words.get().findViewById(R.id.recycler_view);
            Waits.until("the word groups", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
            layout(groups);
            // The first row of the word list holds a group title; the second holds the grid of
            // words, whose first cell is clicked.
            TextView group = groups.getChildAt(0).findViewById(R.id.title);
            assertTrue(group.isShown());
            assertEquals("婚嫁", group.getText().toString());
            GridView grid = groups.getChildAt(1).findViewById(R.id.gridView);
            layout(grid);
            grid.getChildAt(0).performClick();
            // Read while the word page is still open; its controller closes at the end of this
            // block.
            next = shadowOf(words.get()).getNextStartedActivity();
        }
        assertEquals("嫁娶", next.getStringExtra("type"));
        ActivityController<ZeJiNew2Activity> days = Robolectric.buildActivity(ZeJiNew2Activity.class, next).setup();
        ListView list = days.get().findViewById(R.id.lv_home);
        // The day list is filled after setup, so it is polled until it has at least one row.
        Waits.until("the days", () -> list.getAdapter().getCount() > 0);
        return days;
    }

    @Test
    public void zeJiListsTheDaysGoodForAWordInTheNext30DaysAndOpensOne() throws Exception {
        try (ActivityController<ZeJiNew2Activity> days = daysGoodFor(2025, 1, 10)) {
            ListView list = days.get().findViewById(R.id.lv_home);
            // The range ends 30 days after the start: January has 21 days left after the 10th,
            // plus 9 more, giving February 9.
            assertEquals("2025.02.09 正月十二", text(days.get(), R.id.end_time));
            int all = 0, weekend = 0;
            // Counts the days, both ends included, whose lunar day activities list the word.
            // `getWeek` values 0 and 6 are counted as the weekend.
            for (Solar d = Solar.fromYmd(2025, 1, 10); !d.isAfter(Solar.fromYmd(2025, 2, 9)); d = d.next(1)) {
                if (!d.getLunar().getDayYi().contains("嫁娶")) continue;
                all++;
                if (d.getWeek() == 0 || d.getWeek() == 6) weekend++;
            }
            assertEquals(all, list.getAdapter().getCount());
            ((CompoundButton) days.get().findViewById(R.id.checkbox)).setChecked(true);
            assertEquals(weekend, list.getAdapter().getCount());
            assertEquals("宜嫁娶的日子共" + weekend + "天", text(days.get(), R.id.day_count));

            layout(list);
            // The first row of the weekend list is opened. The title check below expects that day
            // to fall in January 2025.
            list.getChildAt(0).performClick();
            Intent detail = shadowOf(days.get()).getNextStartedActivity();
            int day = detail.getIntExtra("day", 0);
            // The detail page is built from the intent the list itself started, so it gets the
            // same extras as a real tap.
            try (ActivityController<ZeJi3Activity> c = Robolectric.buildActivity(ZeJi3Activity.class, detail).setup()) {
                assertEquals("2025.01." + CommonUtils.reap(day), text(c.get(), R.id.title));
                assertTrue(text(c.get(), R.id.yi).contains("嫁娶"));
            }
        }
    }

    @Test
    public void rangeLabelsTellLeapMonthsAndAnEndBeforeTheStartIsRefused() throws Exception {
        // 2025-08-01 is the 8th of the leap sixth month; 30 days on is the 9th of the seventh.
        try (ActivityController<ZeJiNew2Activity> days = daysGoodFor(2025, 8, 1)) {
            assertEquals("2025.08.01 闰六月初八", text(days.get(), R.id.start_time));
            assertEquals("2025.08.31 七月初九", text(days.get(), R.id.end_time));
            int shown = ((ListView) days.get().findViewById(R.id.lv_home)).getAdapter().getCount();
            // July 20 comes before the August 1 start, so this end date must be refused.
            pick(days.get(), R.id.end_time_layout, 2025, Calendar.JULY, 20);

            assertEquals("结束时间必须大于开始时间哦", ShadowToast.getTextOfLatestToast());
            // After the refusal, both the end label and the row count must stay as they were
            // before the pick.
            assertEquals("2025.08.31 七月初九", text(days.get(), R.id.end_time));
            assertEquals(shown, ((ListView) days.get().findViewById(R.id.lv_home)).getAdapter().getCount());
        }
    }

    @Test
    public void aNewStartDateListsTheDaysFromIt() throws Exception {
        try (ActivityController<ZeJiNew2Activity> days = daysGoodFor(2025, 8, 1)) {
            pick(days.get(), R.id.start_time_layout, 2025, Calendar.JULY, 20);

            int all = 0;
            // Calendar.JULY in the pick above is month 7 here. The new range runs from July 20 to
            // the unchanged August 31 end.
            for (Solar d = Solar.fromYmd(2025, 7, 20); !d.isAfter(Solar.fromYmd(2025, 8, 31)); d = d.next(1)) {
                if (d.getLunar().getDayYi().contains("嫁娶")) all++;
            }
            // An effectively final copy of the tally, since `all` changes in the loop and the
            // lambda below cannot capture it.
            int expected = all;
            ListView list = days.get().findViewById(R.id.lv_home);
            // The list reloads after the start date changes, so it is polled until its count
            // matches the tally.
            Waits.until("the days from 07-20", () -> list.getAdapter().getCount() == expected);
            assertEquals("宜嫁娶的日子共" + expected + "天", text(days.get(), R.id.day_count));
        }
    }

    @Test
    public void dayDetailOfALeapMonthDayShowsThatDay() {
        // 2025-08-01 is the 8th of the leap sixth month.
        try (ActivityController<ZeJi3Activity> c = dayDetail(2025, 8, 1)) {
            Lunar lunar = Solar.fromYmd(2025, 8, 1).getLunar();
            assertEquals("闰六月初八", text(c.get(), R.id.lunar));
            // The page joins the day's activities with two spaces, in the library's order.
            assertEquals(String.join("  ", lunar.getDayYi()), text(c.get(), R.id.yi));
        }
    }

    @Test
    public void shiChenListHighlightsTheCurrentShichen() {
        try (ActivityController<ZeJi3Activity> c = dayDetail(2025, 1, 12)) {
            RecyclerView hours = c.get().findViewById(R.id.layout2_recyclerView);
            layout(hours);
            // The fourth row of the day's hour list is tapped; the started intent is what
            // `ShiChenActivity` is built from.
            hours.getChildAt(3).findViewById(R.id.root).performClick();
            Intent intent = shadowOf(c.get()).getNextStartedActivity();
            try (ActivityController<ShiChenActivity> s = Robolectric.buildActivity(ShiChenActivity.class, intent).setup()) {
                RecyclerView list = s.get().findViewById(R.id.shichen_rv);
                layout(list);
                assertEquals(12, list.getAdapter().getItemCount());
                // Maps the wall-clock hour onto the 12 list rows, two hours each, with 23:00
                // wrapping to row 0. For example, hour 23 gives 24 / 2 = 12, and 12 % 12 = 0; hour
                // 13 gives 7.
                int now = (LocalTime.now().getHour() + 1) / 2 % 12;
                int gap = s.get().getResources().getColor(R.color.gap_color);
                // `findViewHolderForAdapterPosition` only finds laid-out rows, which is why the
                // list was laid out first.
                View current = list.findViewHolderForAdapterPosition(now).itemView.findViewById(R.id.root);
                assertEquals(gap, ((ColorDrawable) current.getBackground()).getColor());
                assertEquals(CommonUtils.arr2[now], ((TextView) current.findViewById(R.id.time)).getText().toString());
            }
        }
    }

    @Test
    public void compassShowsTheGodsDirectionsAndFacesStayLockedWithoutAnAd() {
        Lunar lunar = Solar.fromYmd(2025, 1, 12).getLunar();
        try (ActivityController<ZeJi3Activity> c = dayDetail(2025, 1, 12)) {
            c.get().findViewById(R.id.context_layout).performClick();
            Intent intent = shadowOf(c.get()).getNextStartedActivity();
            try (ActivityController<CompassActivity> compass = Robolectric.buildActivity(CompassActivity.class, intent).setup()) {
                CompassActivity a = compass.get();
                // The page opens on the wealth god's direction and switches to the fortune god's
                // after `fushen` is tapped.
                assertEquals("今天的财神方位在 " + lunar.getDayPositionCaiDesc(), text(a, R.id.fangwei));
                a.findViewById(R.id.fushen).performClick();
                assertEquals("今天的福神方位在 " + lunar.getDayPositionFuDesc(), text(a, R.id.fangwei));

                // Without an unlock stored for today, tapping the second face shows the award
                // dialog and leaves the first face's border in place.
                a.findViewById(R.id.c2).performClick();
                assertTrue(ShadowDialog.getLatestDialog() instanceof DialogComboAward);
                assertEquals(View.INVISIBLE, a.findViewById(R.id.border2).getVisibility());
                assertEquals(View.VISIBLE, a.findViewById(R.id.border1).getVisibility());

                // A face unlocked today opens directly.
                PreUtils.putString("compass2", DateUtil.getTimeString("yyyy-MM-dd"));
                a.findViewById(R.id.c2).performClick();
                // Once today's date is stored under `compass2`, the same tap shows the second
                // face's border.
                assertEquals(View.VISIBLE, a.findViewById(R.id.border2).getVisibility());
            }
        }
    }
}
