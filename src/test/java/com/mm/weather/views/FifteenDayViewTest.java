/*
 * Builds a FifteenDayView under AppTheme and records each call of its calendar-changed listener.
 * The strip must hold fifteen days from yesterday, label the first four 昨天 to 后天 and show the last
 * as MM/dd. Picking a child must report its date, its index and a user flag, select only that
 * child, and ignore indexes outside 0 to 14.
 */
package com.mm.weather.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fifteen-day page's day strip: 15 days from yesterday; picking a day reports its page index and date. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class FifteenDayViewTest {

    @Test
    public void stripStartsYesterdayAndReportsThePickedDay() {
        FifteenDayView strip = new FifteenDayView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        List<Object[]> picked = new ArrayList<>();
        // The listener fires inside checkChildByIndex, as the count checked right after it shows.
        strip.setOnCalendarChangedListener((date, index, fromUser) -> picked.add(new Object[] {date, index, fromUser}));

        assertEquals(15, strip.getChildCount());
        String[] weeks = new String[4];
        for (int i = 0; i < 4; i++) weeks[i] = ((TextView) strip.getChildAt(i).findViewById(R.id.week_tv)).getText().toString();
        assertEquals("昨天 今天 明天 后天", String.join(" ", weeks));
        // Child 14 is yesterday plus 14 days, that is, today plus 13.
        LocalDate last = new LocalDate().plusDays(13);
        assertEquals(String.format("%02d/%02d", last.getMonthOfYear(), last.getDayOfMonth()),
                ((TextView) strip.getChildAt(14).findViewById(R.id.day_tv)).getText().toString());

        strip.checkChildByIndex(3);
        assertEquals(1, picked.size());
        assertEquals(new LocalDate().plusDays(2), picked.get(0)[0]);
        assertEquals(3, picked.get(0)[1]);
        // fromUser is true even though the pick was made from code.
        assertEquals(true, picked.get(0)[2]);
        assertTrue(strip.getChildAt(3).findViewById(R.id.week_tv).isSelected());
        assertFalse(strip.getChildAt(1).findViewById(R.id.week_tv).isSelected());

        // Both out-of-range indexes report nothing, so the count stays at one.
        strip.checkChildByIndex(-1);
        strip.checkChildByIndex(15);
        assertEquals(1, picked.size());
    }
}
