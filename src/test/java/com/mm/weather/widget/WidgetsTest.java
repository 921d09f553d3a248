/*
 * Drives both home-screen widget providers through Robolectric's widget manager, with a ServerRule
 * and a stored Beijing location. A widget is placed with size options, refreshed by broadcasting
 * its update action and awaited until its location reads 北京. Its config activity then picks black,
 * and the background image must carry that tint. Widget one also gets its voice action twice: the
 * first tap leaves a ThreadVoiceWidget in the provider's companion, and a tap while one is set
 * must stop it and clear the slot. The settings test follows the widget entry to
 * WidgetSettingActivity and on to the help page, with pinning supported and then refused.
 */
package com.mm.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.mm.common.utils.Constants;
import com.mm.weather.AppTestRunner;
import com.mm.weather.HomeData;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.activity.SettingActivity;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.activity.WidgetSettingActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Both widgets refresh from their button (widget 1 also speaks), take the config page's colours, and are pinned from settings. */
@RunWith(AppTestRunner.class)
public class WidgetsTest {
    /**
     * A JUnit rule, so it is set up before and torn down after every test.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private Application app;
    private AppWidgetManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        // Each refresh reads this stored location; the last argument is longitude then latitude.
        HomeData.store("北京市", "北京市", "东城区", "110101", "116.41,39.93");
    }

    private int placeWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        // createWidget binds a new widget id to the provider and layout, as a launcher would.
        int id = shadowOf(manager).createWidget(provider, layout);
        Bundle size = new Bundle();
        // Both widgets get the same fixed minimum width and maximum height through their options.
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 120);
        manager.updateAppWidgetOptions(id, size);
        return id;
    }

    private void refreshShowsBeijing(int id, String action) throws InterruptedException {
        // setPackage makes the broadcast explicit, so it reaches this app's own receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        ShadowAppWidgetManager shadow = shadowOf(manager);
        // Polled because the refresh is not done when sendBroadcast returns.
        Waits.until("the refreshed widget", () ->
                ((TextView) shadow.getViewFor(id).findViewById(R.id.tv_location)).getText().toString().startsWith("北京"));
        View widget = shadow.getViewFor(id);
        assertTrue(((TextView) widget.findViewById(R.id.tv_temperature)).getText().toString().endsWith("°"));
        assertEquals(View.GONE, widget.findViewById(R.id.loading_view).getVisibility());
    }

    private static int tint(View widget) {
        // The tint is read back from img_bg's colour filter, which must be a PorterDuffColorFilter
        // for this cast to work.
        return ((PorterDuffColorFilter) ((ImageView) widget.findViewById(R.id.img_bg)).getColorFilter()).getColor();
    }

    @Test
    public void widgetOneRefreshesAndTakesTheConfiguredBackground() throws Exception {
        int id = placeWidget(WeatherWidgetProvider.class, R.layout.layout_weather_widget);
        refreshShowsBeijing(id, WeatherWidgetProvider.ACTION_UPDATE);
        Intent voice = new Intent(WeatherWidgetProvider.ACTION_VOICE).setPackage(app.getPackageName());
        app.sendBroadcast(voice);
        // Idling the main looper delivers the queued broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        ThreadVoiceWidget speaking = WeatherWidgetProvider.Companion.getThread();
        assertTrue(speaking != null);
        // Waits at most two seconds; the test goes on whether or not speech has ended.
        speaking.join(2000);
        // SystemClock.sleep only moves Robolectric's clock, so the animation has already ended;
        // on a device it is still running when the speaker is tapped again.
        ThreadVoiceWidget animating = new ThreadVoiceWidget(app);
        // A thread that is set but never started makes the next tap find speech in progress.
        WeatherWidgetProvider.Companion.setThread(animating);
        app.sendBroadcast(voice);
        shadowOf(Looper.getMainLooper()).idle();
        // That tap sets the thread's exit flag, and the slot ends empty.
        assertTrue(animating.exit);
        assertEquals(null, WeatherWidgetProvider.Companion.getThread());

        configuresABlackBackground(AppWidgetConfigActivity.class, id);
    }

    private void configuresABlackBackground(Class<? extends Activity> page, int id) {
        Activity config = Robolectric.buildActivity(page,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // Black then OK must return RESULT_OK and leave the widget tinted opaque black.
        config.findViewById(R.id.black_select).performClick();
        config.findViewById(R.id.btnOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(0xFF000000, tint(shadowOf(manager).getViewFor(id)));
    }

    @Test
    public void widgetTwoRefreshesAndTakesTheConfiguredBackground() throws Exception {
        int id = placeWidget(WeatherWidgetProvider2.class, R.layout.layout_weather_widget2);
        refreshShowsBeijing(id, WeatherWidgetProvider2.ACTION_UPDATE);

        configuresABlackBackground(AppWidgetConfigActivity2.class, id);
    }

    @Test
    public void settingsPinsTheWidgetAndShowsHowToUseIt() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.widget_set_view).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(WidgetSettingActivity.class.getName(), next.getComponent().getClassName());
        WidgetSettingActivity page = Robolectric.buildActivity(WidgetSettingActivity.class, next).setup().get();
        page.findViewById(R.id.btn_use).performClick();
        // The help page is not started at once; 600 ms of looper time is enough for it to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent help = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(Constants.WIDGET_HELP_URL, help.getStringExtra("url"));

        shadowOf(manager).setRequestPinAppWidgetSupported(false); // a launcher that refuses pinning
        page.findViewById(R.id.btn_use2).performClick();
        // With pinning refused, the second button still opens the same help page.
        assertEquals(Constants.WIDGET_HELP_URL, shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }
}
