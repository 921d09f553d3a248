package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.mm.weather.AppTestRunner;
import com.mm.weather.HomeData;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.Weather.Cyairtop;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.fragment.FifteenWeatherFragment;
import com.mm.weather.utils.WeatherUtil;
import com.mm.weather.views.TravelChart.TravelChart;
import com.mm.weather.views.WeatherLineChartHourlyView;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The detail pages the home opens, reading the weather the home posted (sticky WeatherCaiYunDataEvent). */
@RunWith(AppTestRunner.class)
public class DetailPagesTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private WeatherCaiYunDataEvent posted;

    @Before
    public void start() throws Exception {
        posted = HomeData.post("北京市", "北京市", "东城区", "110101000000", "");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fifteenDaysShowTheTappedDayAndItsAirOpensCityAirAndRanking() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FifteenWeatherActivity.start(home, 1); // the home's "today" card
        FifteenWeatherActivity fifteen = open(FifteenWeatherActivity.class, started(home, FifteenWeatherActivity.class));
        assertEquals("东城区", text(fifteen.getWindow().getDecorView(), R.id.address_tv));
        View today = null;
        for (Fragment f : fifteen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FifteenWeatherFragment && f.requireArguments().getInt("index") == 1) today = f.getView();
        }
        Temperature t = posted.getWeather().getWeather().getDaily().getTemperature().get(1);
        assertEquals(t.getMin() + "°～" + t.getMax() + "°", text(today, R.id.temperature_tv));
        assertTrue(text(today, R.id.humidity_tv).endsWith("%"));
        assertTrue(text(today, R.id.pressure_tv).endsWith("pa"));
        // a later day's 24-hour chart starts at 00:00 of that day
        View later = null;
        for (Fragment f : fifteen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FifteenWeatherFragment && f.requireArguments().getInt("index") == 3) later = f.getView();
        }
        Hourly.Temperature first = ((List<Hourly.Temperature>) field(WeatherLineChartHourlyView.class, "mTemperatures", later.findViewById(R.id.hourly_view))).get(0);
        assertEquals("00:00", first.getDatetime());
        assertTrue(new Gson().toJson(first).contains(LocalDate.now().plusDays(2) + "T00:00"));

        // the day's AQI opens the city air page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        today.findViewById(R.id.aqi_layout).performClick();
        Activity air = open(CityAirActivity.class, started(fifteen, CityAirActivity.class));
        CaiYWeatherBean.Data data = posted.getWeather();
        int aqi = Integer.parseInt(data.getWeather().getRealtime().getAir_quality().getAqi().getChn());
        View page = air.getWindow().getDecorView();
        assertEquals("东城区", text(page, R.id.address_tv));
        assertEquals(WeatherUtil.getAqiDesc(aqi), text(page, R.id.aqi_desc_tv));
        assertEquals(data.getCyairstations().getSub().size(), ((android.view.ViewGroup) page.findViewById(R.id.stations_ll)).getChildCount());
        // its 48-hour chart starts at the current hour
        assertEquals(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:00")),
                ((List<TravelChart.IItem>) field(TravelChart.class, "mItems", page.findViewById(R.id.hours_air_chart_view))).get(0).getXLabel().toString());
        List<Cyairtop.AqiCity> top = data.getCyairtop().getAqi();
        int rank = 0;
        while (!top.get(rank).getArea().startsWith("北京")) rank++;
        assertTrue(text(page, R.id.ranking_tv).contains(String.valueOf(rank + 1)));

        // the ranking opens there: best first, own city marked; the toggle turns the order
        page.findViewById(R.id.air_ranking_view).performClick();
        Intent rankingIntent = started(air, AirRankingActivity.class);
        assertEquals(rank, rankingIntent.getIntExtra("rank", -1));
        AirRankingActivity ranking = open(AirRankingActivity.class, rankingIntent);
        View screen = ranking.getWindow().getDecorView();
        assertEquals(top.get(0).getArea(), text(screen, R.id.best_city_tv));
        assertEquals(top.get(top.size() - 1).getArea(), text(screen, R.id.worst_city_tv));
        RecyclerView list = ranking.findViewById(R.id.recycler_view);
        assertEquals(top.get(0).getArea(), firstCity(list));
        ((CheckBox) ranking.findViewById(R.id.ranking_cb)).setChecked(true);
        assertEquals(top.get(top.size() - 1).getArea(), firstCity(list));
        ((CheckBox) ranking.findViewById(R.id.ranking_cb)).setChecked(false);
        assertEquals(top.get(0).getArea(), firstCity(list));
    }

    @Test
    public void aCityOffTheRankingShowsNoRankAndMarksNoRow() throws Exception {
        HomeData.post("北京市", "延庆区", "", "110119000000", ""); // not in the ranking by city or street
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CityAirActivity.start(home);
        Activity air = open(CityAirActivity.class, started(home, CityAirActivity.class));
        View page = air.getWindow().getDecorView();
        assertEquals("延庆区", text(page, R.id.address_tv));
        assertEquals("", text(page, R.id.ranking_tv));
        page.findViewById(R.id.air_ranking_view).performClick();
        assertEquals(-1, started(air, AirRankingActivity.class).getIntExtra("rank", 0));
    }

    /** A chart's points, which it only draws. */
    private static Object field(Class<?> type, String name, View chart) throws ReflectiveOperationException {
        java.lang.reflect.Field points = type.getDeclaredField(name);
        points.setAccessible(true);
        return points.get(chart);
    }

    private static String firstCity(RecyclerView list) {
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return text(list.getChildAt(0), R.id.city_tv);
    }

    @Test
    public void fortyDaysShowTheCalendarAndListTheRainAndSnowDays() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Weather40Activity.start(home); // the home's 40-day card, through MainActivity.showWeather40
        Activity forty = open(Weather40Activity.class, started(home, Weather40Activity.class));
        View page = forty.getWindow().getDecorView();
        List<D40.Day> days = posted.getWeather().getD40().getDays();
        int wet = 0;
        for (D40.Day day : days) if (day.getCy_SKYCONWORD().contains("雨") || day.getCy_SKYCONWORD().contains("雪")) wet++;
        assertEquals("东城区", text(page, R.id.address_tv));
        page.findViewById(R.id.jump_to_forty_detail).performClick();
        if (wet == 0) { // nothing to list: the link stays shut
            assertEquals("", text(page, R.id.weather_describe_tv));
            assertEquals(null, shadowOf(forty).getNextStartedActivity());
            return;
        }
        assertTrue(text(page, R.id.weather_describe_tv).matches("(\\d+天有雨)?( \\d+天有雪)?"));
        Activity list = open(FortyWeatherActivity.class, started(forty, FortyWeatherActivity.class));
        assertEquals("东城区", text(list.getWindow().getDecorView(), R.id.title_tv));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(wet, rows.getAdapter().getItemCount());
    }
}
