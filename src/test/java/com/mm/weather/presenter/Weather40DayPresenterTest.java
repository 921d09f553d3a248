/*
 * Asks Weather40DayPresenter for adcode 110101 and checks what handle40DayData receives. The
 * result must be 40 days starting today in Asia/Shanghai, together with a daily forecast holding
 * 15 temperature entries, and no day may have a minimum above its maximum. showErrorTip throws, so
 * a failed request fails the test instead of leaving it waiting.
 */
package com.mm.weather.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.mm.common.utils.Constants;
import com.mm.weather.AppTestRunner;
import com.mm.weather.ServerRule;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.contract.Weather40DayContract;
import com.xuexiang.xhttp2.XHttpSDK;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The 40-day page's data: the 40 days from today with the 15-day daily forecast, for an adcode, from the stand-in server. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class Weather40DayPresenterTest {
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Test
    public void fortyDaysFromTodayWithTheDailyForecast() throws Exception {
        // The base URL is set inside the test, since this class has no class-level setup.
        XHttpSDK.setBaseUrl(Constants.BASE_URL);
        AtomicReference<ArrayList<D40.Day>> days = new AtomicReference<>();
        AtomicReference<Daily> daily = new AtomicReference<>();
        Weather40DayPresenter presenter = new Weather40DayPresenter();
        presenter.setVM(new Weather40DayContract.View() {
            public void handle40DayData(ArrayList<D40.Day> list, Daily d) { daily.set(d); days.set(list); }
            public void showLoading(String title) { }
            public void stopLoading() { }
            public void showErrorTip(String msg) { throw new AssertionError(msg); }
        }, null);

        presenter.getWeather40Day("110101");
        // Up to 1000 rounds of idle plus a 10 ms sleep; the callback sets daily before days, so
        // once days is seen, daily is set as well.
        for (int i = 0; i < 1000 && days.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(40, days.get().size());
        // Today's date in Asia/Shanghai whatever the device zone is, in LocalDate's yyyy-MM-dd
        // form.
        assertEquals(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).toString(), days.get().get(0).getDateYMD());
        assertEquals(15, daily.get().getTemperature().size());
        for (D40.Day day : days.get()) {
            // Both bounds are parsed as floats, so a non-numeric value fails the test with
            // NumberFormatException.
            assertTrue(Float.parseFloat(day.getCy_TMIN()) <= Float.parseFloat(day.getCy_TMAX()));
        }
    }
}
