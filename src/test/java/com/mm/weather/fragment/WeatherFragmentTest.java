/*
 * Checks the home WeatherFragment from location to display. The first test launches MainActivity,
 * waits until the first city page shows a temperature, and compares that value and the 24-hour row
 * with the weather JSON the app cached to a file for the located CityWeather row in LitePal. The
 * second seeds a city and a cache holding a marked temperature, then waits for the page to replace
 * it with the fetched value. The third drives WeatherPresenter.voiceWeather through
 * MediaPlayerUtil with Robolectric's media shadow.
 */
package com.mm.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mm.weather.AppTestRunner;
import com.mm.weather.HomeData;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.WeatherUtil;
import java.io.File;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home tab locates, fetches and shows the weather and its hours; the speaker reads it out. */
@RunWith(AppTestRunner.class)
public class WeatherFragmentTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private static TextView temperature(WeatherFragment home) {
        // Returns null while no city page exists, so wait conditions can poll before the pages are
        // built instead of failing on get(0).
        return home.mCityViews.isEmpty() ? null : home.mCityViews.get(0).findViewById(R.id.temperature_tv);
    }

    @Test
    public void homeShowsAndCachesTheFetchedWeatherOfTheLocatedCity() throws Exception {
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            WeatherFragment home = (WeatherFragment) main.get().mViewBinding.navigationBar.getFragmentList().get(0);
            // A temperature view that exists but is still empty does not count; the wait needs at
            // least one character of text.
            Waits.until("the temperature on the home page", () ->
                    temperature(home) != null && temperature(home).getText().length() > 0);

            // The located city is stored with a code ending in "located", which the like pattern
            // matches.
            CityWeather located = LitePal.where("code like ?", "%located").findFirst(CityWeather.class);
            assertNotNull(located);
            Context context = RuntimeEnvironment.getApplication();
            // Parses the same file the app wrote, so the expected temperature is whatever the
            // server returned on this run.
            CaiYWeatherBean.Data cached = new Gson().fromJson(
                    WeatherUtil.readWeaterFromFile(context, located.getCode()), CaiYWeatherBean.Data.class);
            assertEquals(cached.getWeather().getRealtime().getTemperature(), temperature(home).getText().toString());

            // the 24-hour row: "现在", then the next hour on the device clock with the server's value for that hour
            ViewGroup row = home.mCityViews.get(0).findViewById(R.id.hours_weather_viewgroup);
            // The next whole hour: at 14:37 this gives 15:00, carrying the zone offset that the
            // server's datetime strings are compared in.
            ZonedDateTime next = ZonedDateTime.now().plusHours(1).truncatedTo(ChronoUnit.HOURS);
            String value = null;
            // Scans the hourly temperatures for the entry whose datetime equals that hour,
            // formatted with an offset such as +08:00; if none matches, value stays null and the
            // check below fails with "null°".
            for (JsonElement e : JsonParser.parseString(WeatherUtil.readWeaterFromFile(context, located.getCode())).getAsJsonObject()
                    .getAsJsonObject("weather").getAsJsonObject("hourly").getAsJsonArray("temperature")) {
                if (e.getAsJsonObject().get("datetime").getAsString().equals(next.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx")))) {
                    value = new Gson().fromJson(e, Hourly.Temperature.class).getValue();
                }
            }
            // Child 0 of the row is labelled 现在, and child 1 holds the next hour as HH:mm with its
            // temperature followed by °.
            assertEquals("现在", ((TextView) row.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());
            assertEquals(next.format(DateTimeFormatter.ofPattern("HH:mm")), ((TextView) row.getChildAt(1).findViewById(R.id.time_tv)).getText().toString());
            assertEquals(value + "°", ((TextView) row.getChildAt(1).findViewById(R.id.temperature_tv)).getText().toString());
        }
    }

    @Test
    public void firstCityRestoredFromTheCacheIsFetchedAgain() throws Exception {
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        LitePal.deleteAll(CityWeather.class);
        // Stores the city first, then asks the server for that city's weather, so the cache
        // written below starts from real response data.
        HomeData.store("广东省", "广州市", "天河区", "440106000000", null);
        CaiYWeatherBean.Data cached = HomeData.post("广东省", "广州市", "天河区", "440106000000", "").getWeather();
        String fetched = cached.getWeather().getRealtime().getTemperature();
        // Overwrites the temperature with 99 before writing the cache, so the page's first text
        // differs from the fetched value it has to switch to.
        cached.getWeather().getRealtime().setTemperature("99");
        WeatherUtil.writeWeatherToFile(RuntimeEnvironment.getApplication(), "440106000000", new Gson().toJson(cached));

        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            WeatherFragment home = (WeatherFragment) main.get().mViewBinding.navigationBar.getFragmentList().get(0);
            // the page starts from its cache (99) and shows the server's temperature once fetched again
            Waits.until("the fetched temperature", () -> temperature(home) != null && fetched.equals(temperature(home).getText().toString()));
        }
    }

    @Test
    public void voiceBroadcastDownloadsTheSpeechAndPlaysIt() throws Exception {
        // Every media source reports a 1000 ms duration, which lets the shadow player prepare and
        // start the downloaded file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        File voice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.mp3");
        // Deleted first, so the length check below proves that this call downloaded the speech.
        voice.delete();
        // A one-element array, so the completion lambda can set the flag.
        boolean[] finished = {false};

        WeatherPresenter.voiceWeather("北京市", "北京市今天晴，气温二十度", () -> finished[0] = true);
        // The test treats canPlay returning false for 北京市 as the sign that its broadcast is
        // playing.
        Waits.until("the broadcast playing", () -> !MediaPlayerUtil.canPlay("北京市"));

        assertTrue(voice.length() > 0);
        // Starting playback must not run the callback; it runs only on completion.
        assertFalse(finished[0]);
        // Calls the completion handler directly instead of waiting out the 1000 ms track, and this
        // is what must set the flag.
        MediaPlayerUtil.onCompletion();
        assertTrue(finished[0]);
    }
}
