/*
 * Exercises background weather refresh and the notifications built from it. UpdateService and
 * UpdateJobService fetch weather for a stored city and pass it along a chain of started services
 * to ForegroundService, whose ongoing notification is inflated to read the city shown.
 * WeatherNotificationManager.update is run at set shadow-clock times to check the daily detail
 * notification's windows, and WeatherUtil.generateDetailContent is checked for tomorrow's wind.
 * The last test sends the ACTION_VOICE broadcast to start and stop playback. Robolectric only
 * records started services, so each step takes the next recorded intent and builds that service by
 * hand.
 */
package com.mm.weather.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mm.weather.AppTestRunner;
import com.mm.weather.HomeData;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Wind;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.WeatherUtil;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Background refresh, the ongoing and the daily detail notification, notification voice. */
@RunWith(AppTestRunner.class)
public class WeatherNotificationTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    private static void saveCity() {
        // Stores Beijing's 东城区 with its coordinates as the city the update service fetches for.
        HomeData.store("北京市", "北京市", "东城区", "110101", "116.41,39.93");
    }

    /**
     * Polls until a started service has been recorded and returns it; every call consumes one
     * intent from Robolectric's queue, so the order of calls follows the order of starts.
     */
    private Intent nextService() throws InterruptedException {
        Intent[] next = new Intent[1];
        Waits.until("a started service", () -> (next[0] = shadowOf(app).getNextStartedService()) != null);
        return next[0];
    }

    private CharSequence shownCity(Notification notification) {
        // Inflates the RemoteViews into a throwaway FrameLayout to read the text actually rendered
        // in the city view.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(R.id.city)).getText();
    }

    /**
     * A fixed clear-day 北京市 Weather with its tip, detail, dress and voice texts filled in, so the
     * detail-window and voice tests need no server call.
     */
    static Weather weather() {
        NotificationWeatherBean bean = new NotificationWeatherBean("北京市", "晴", "CLEAR_DAY", "优", "20", "25", "12", "", "30");
        bean.setWeatherTip("今天气温变化平稳");
        bean.setWeatherDetail("北京市今天晴，12～25°C");
        bean.setDressTip("建议穿薄外套");
        bean.setIsDay("1");
        bean.setWeatherVoice("北京市今天晴");
        return new Weather(bean);
    }

    @Test
    public void updateServiceFetchesTheNotifyCityAndShowsTheOngoingNotification() throws Exception {
        saveCity();
        // The first recorded start must resolve to a declared service, and it is run as
        // UpdateService; that run must start UpdateService again with the fetched data.
        WeatherUtil.startUpdateService(app, null, true, false);
        Intent start = nextService();
        assertNotNull("UpdateService is declared for its action", app.getPackageManager().resolveService(start, 0));
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

        Intent withBean = nextService();
        // The second start carries ACTION_START_UPDATE_SERVICE, and running it must produce the
        // ForegroundService start.
        assertEquals(UpdateService.ACTION_START_UPDATE_SERVICE, withBean.getAction());
        Robolectric.buildService(UpdateService.class, withBean).create().startCommand(0, 2);

        Intent foreground = nextService();
        assertEquals(ForegroundService.class.getName(), foreground.getComponent().getClassName());
        // Nothing else is queued, so one update produced exactly one foreground start.
        assertNull("one update a start", shadowOf(app).getNextStartedService());
        ForegroundService service = Robolectric.buildService(ForegroundService.class, foreground)
                .create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertEquals(ForegroundService.Notify_Id, shadowOf(service).getLastForegroundNotificationId());
        // The city text has a leading space.
        assertEquals(" 北京市", shownCity(ongoing).toString());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void backgroundJobRefreshesTheLocatedCityFromTheServerWithTheAppClosed() throws Exception {
        LitePal.deleteAll(CityWeather.class);
        // Empties notifyCity, so the only city left for the job is the located one stored by the
        // launch below.
        SharedPreferencesUtils.getInstance().putString("notifyCity", "");
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Waits.until("the located city stored", () -> LitePal.where("code like ?", "%located").findFirst(CityWeather.class) != null);
        // Destroying the activity means the job runs with no activity open.
        main.pause().stop().destroy();
        // After 5 s of looper time the loop drains every service intent left from the launch, so
        // nextService() below returns one started by the job.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        while (shadowOf(app).getNextStartedService() != null) {
        }

        UpdateJobService job = Robolectric.buildService(UpdateJobService.class).create().get();
        // onStartJob returning true means the job keeps working after the call returns; the wait
        // below then polls until it reports itself finished.
        assertTrue(job.onStartJob(null));
        Waits.until("the job finished", () -> shadowOf(job).getIsJobFinished());
        Intent withBean = nextService();
        assertNotNull(withBean.getExtras().get("mData"));
        Robolectric.buildService(UpdateService.class, withBean).create().startCommand(0, 1);
        ForegroundService service = Robolectric.buildService(ForegroundService.class, nextService())
                .create().startCommand(0, 1).get();
        // For the located city the text has a space on both sides, unlike the stored notify city
        // above.
        assertEquals(" 北京市 ", shownCity(shadowOf(service).getLastForegroundNotification()).toString());
    }

    private void updateAt(LocalDate day, int hour, int minute) {
        // Sets the shadow clock to the given local time, for example 19:00 on tomorrow's date,
        // calls update, then runs 9 s of main-looper work so a posted notification is present
        // before the check.
        SystemClock.setCurrentTimeMillis(day.atTime(LocalTime.of(hour, minute))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        WeatherNotificationManager.update(app, weather());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    }

    /** DateUtil is instrumented so that its System.currentTimeMillis() follows the shadow clock. */
    @Test
    @Config(instrumentedPackages = "com.mm.weather.utils")
    public void detailNotificationShowsOnceADayInsideTheMorningAndEveningWindows() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        LocalDate day = LocalDate.now().plusDays(1);
        // 06:00 and 12:00 produce no detail notification, 19:00 does, 20:00 on the same day does
        // not again, and 07:30 on the next day does.
        updateAt(day, 6, 0);
        assertNull(shadowOf(nm).getNotification(DetailWeatherNotifyUtil.Notify_Id));
        updateAt(day, 12, 0);
        assertNull(shadowOf(nm).getNotification(DetailWeatherNotifyUtil.Notify_Id));

        updateAt(day, 19, 0);
        Notification detail = shadowOf(nm).getNotification(DetailWeatherNotifyUtil.Notify_Id);
        assertNotNull(detail);
        assertEquals("今天天气预报", detail.extras.getString(Notification.EXTRA_TITLE));
        // Cancelled so a repost would show up again; the null at 20:00 therefore proves that no
        // second notification was posted that day.
        nm.cancel(DetailWeatherNotifyUtil.Notify_Id);

        updateAt(day, 20, 0);
        assertNull("once a day", shadowOf(nm).getNotification(DetailWeatherNotifyUtil.Notify_Id));
        updateAt(day.plusDays(1), 7, 30);
        assertNotNull(shadowOf(nm).getNotification(DetailWeatherNotifyUtil.Notify_Id));
    }

    @Test
    public void tomorrowsDetailTextTellsTomorrowsWind() throws Exception {
        com.mm.weather.bean.Weather.Weather forecast =
                HomeData.post("北京市", "北京市", "东城区", "110101000000", "").getWeather().getWeather();
        // The daily wind list is indexed with 1 for today and 2 for tomorrow; emptying today's
        // average leaves only tomorrow's data to produce the phrase checked below.
        forecast.getDaily().getWind().get(1).setAvg(new Wind.Avg()); // today's daily wind unknown
        Wind.Avg tomorrow = forecast.getDaily().getWind().get(2).getAvg();
        String detail = WeatherUtil.generateDetailContent(forecast, "北京市", false);
        // Expected phrase: tomorrow's direction, 风, a space, the first speed level, then 级; the
        // whole detail text is the failure message.
        assertTrue(detail, detail.contains(tomorrow.getSpeed_direction() + "风 " + tomorrow.getSpeed_level().get(0) + "级"));
    }

    @Test
    public void voiceButtonOfTheNotificationStartsAndStopsTheBroadcast() throws Exception {
        // A 60 s track keeps playback going long enough for the second broadcast to find it
        // running.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent start = new Intent(app, ForegroundService.class).putExtra(IntentParameters.EXTRA_WEATHER, weather());
        Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        Intent voice = new Intent("com.mm.weather.ACTION_VOICE").setPackage(app.getPackageName())
                .putExtra("city", "北京市").putExtra("weatherVoice", "北京市今天晴");
        // Exactly one receiver in the app's package must be declared for the voice action.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(voice, 0).size());

        app.sendBroadcast(voice);
        Waits.until("the broadcast playing", () -> !MediaPlayerUtil.canPlay("北京市"));
        // The receiver keeps the voice thread in a static field, which must be set once playback
        // has started.
        ThreadVoiceNotification playing = BaseWeatherNotificationReceiver.voiceThread;
        assertNotNull(playing);
        // Waits up to 2 s for the thread to end; the next line then puts a fresh, unstarted thread
        // in the static field, as if the animation were still running.
        playing.join(2000);
        // Robolectric's SystemClock.sleep only moves the fake clock, so the icon animation has run
        // its 100 frames at once; on a device it is still running when the button is tapped again.
        BaseWeatherNotificationReceiver.voiceThread = new ThreadVoiceNotification(app);

        // The second tap must stop the broadcast: the thread field is cleared and 北京市 can play
        // again.
        app.sendBroadcast(voice);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BaseWeatherNotificationReceiver.voiceThread);
        assertTrue(MediaPlayerUtil.canPlay("北京市"));
    }
}
