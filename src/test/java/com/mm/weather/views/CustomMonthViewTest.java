/*
 * Builds a CalendarView using CustomMonthView, marks 2024-10-01 with 休, scrolls to October 2024
 * and lays it out 700 pixels wide. The page on screen is then drawn into a Canvas that records
 * text instead of painting. Each day's label is read as the string drawn right after its number.
 */
package com.mm.weather.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.mm.weather.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The almanac tab's month calendar, drawn by CustomMonthView, labels each day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomMonthViewTest {

    /** Keeps the strings drawn, in order. */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only this overload is captured; text drawn through other drawText forms goes
            // unrecorded.
            texts.add(text);
        }
    }

    @Test
    public void october2024ShowsHolidaySolarTermAndLunarDays() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // As configured in fragment_second_layout1.xml (its binding is not in the build yet).
        CalendarView calendarView = new CalendarView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.month_view, CustomMonthView.class.getName()).build());
        // Months here start at 1, so 10 is October, unlike java.util.Calendar.
        Calendar rest = new Calendar(2024, 10, 1);
        rest.setScheme("休");
        calendarView.setSchemeDate(Collections.singletonMap(rest.toString(), rest));
        context.setContentView(calendarView);
        calendarView.scrollToCalendar(2024, 10, 5);
        shadowOf(Looper.getMainLooper()).idle();
        // A height spec of 0 is UNSPECIFIED, so the view picks its own height, which then sizes
        // the layout and the bitmap.
        calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0);
        calendarView.layout(0, 0, 700, calendarView.getMeasuredHeight());
        // The page on screen. Drawn directly: CustomMonthView draws through a software layer.
        ViewGroup pager = (ViewGroup) calendarView.getChildAt(0);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager holds neighbouring pages too; the one whose left edge equals its scroll
            // offset is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        TextCanvas canvas = new TextCanvas(Bitmap.createBitmap(700, calendarView.getMeasuredHeight(), Bitmap.Config.ARGB_8888));
        page.draw(canvas);

        // The text after each day number is its label; the grid starts on Sunday 2024-09-29.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < canvas.texts.size() - 1; i++) {
            // get(++i) skips past the label so it is never read as a day number; stopping one
            // short of the end keeps that index in range.
            if (canvas.texts.get(i).matches("\\d+")) labels.add(canvas.texts.get(++i));
        }
        assertEquals(42, labels.size());
        assertEquals("国庆节", labels.get(2));
        assertTrue(canvas.texts.contains("休"));
        // Index 4 is 3 October, the first day of the ninth lunar month, so it shows the month
        // name; 5 October shows 初三.
        assertEquals("九月", labels.get(4));
        assertEquals("初三", labels.get(6));
        // 8 October shows its solar term; 11 October, the ninth of the ninth lunar month, shows
        // its festival.
        assertEquals("寒露", labels.get(9));
        assertEquals("重阳节", labels.get(12));
    }
}
