package com.mm.weather.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.mm.weather.AppTestRunner;
import com.mm.weather.HomeData;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.activity.AddCityActivity;
import com.mm.weather.activity.CityManagerActivity;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.fragment.WeatherFragment;
import com.mm.weather.utils.SharedPreferencesUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The city manager, opened from the home page, adds a city through Add city, deletes one, keeps the last and relocates. */
@RunWith(AppTestRunner.class)
public class CityManagerTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void addsACityFromTheManagerDeletesOneKeepsTheLastAndRelocates() throws Exception {
        // the home's sun/moon view turns on every frame: frames come on the looper, one each 100 ms
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        LitePal.deleteAll(CityWeather.class); // the store outlives the tests before this one in the sandbox
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            WeatherFragment home = (WeatherFragment) main.get().mViewBinding.navigationBar.getFragmentList().get(0);
            Waits.until("the located city on the home page", () -> pages(home) == 1
                    && LitePal.where("code like ?", "%located").findFirst(CityWeather.class) != null);
            Waits.until("the located city's push tag on the server", () -> server.stored("/api/jpush/tag").contains("\"tag\":\"北京市_北京市\""));

            home.getView().findViewById(R.id.add_city_view).performClick();
            main.pause().stop(); // covered by the manager
            CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class,
                    shadowOf(main.get()).getNextStartedActivity()).setup().get();
            RecyclerView list = manager.findViewById(R.id.recycler_view);
            assertEquals(1, rows(list));

            // Add city → a hot city: the home adds its page, the manager closes
            manager.findViewById(R.id.add_city_tv).performClick();
            Intent addCity = shadowOf(manager).getNextStartedActivity();
            assertEquals(AddCityActivity.class.getName(), addCity.getComponent().getClassName());
            AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class, addCity).setup().get();
            RecyclerView hot = add.findViewById(R.id.hot_city_rv);
            rows(hot);
            hot.getChildAt(1).performClick(); // 上海
            assertTrue(add.isFinishing());
            Waits.until("the manager closing", manager::isFinishing);
            assertEquals(2, pages(home));
            CityWeather shanghai = LitePal.where("code = ?", "310000000000").findFirst(CityWeather.class);
            assertNotNull(shanghai);

            // a new manager lists both, located first, Shanghai with its stored weather; deleting the located
            // city removes its page, the last city stays
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home.getView().findViewById(R.id.add_city_view).performClick();
            manager = Robolectric.buildActivity(CityManagerActivity.class,
                    shadowOf(main.get()).getNextStartedActivity()).setup().get();
            list = manager.findViewById(R.id.recycler_view);
            assertEquals(2, rows(list));
            assertEquals("上海", ((TextView) list.getChildAt(1).findViewById(R.id.city_tv)).getText().toString());
            assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.temperature_tv)).getText().toString().matches("-?\\d+°～-?\\d+°"));
            manager.findViewById(R.id.right_tv).performClick(); // 编辑
            rows(list);
            list.getChildAt(0).findViewById(R.id.delete_tv2).performClick();
            assertEquals(1, rows(list));
            assertEquals(1, pages(home));
            assertEquals(0, LitePal.where("code like ?", "%located").find(CityWeather.class).size());
            list.getChildAt(0).findViewById(R.id.delete_tv2).performClick();
            assertEquals("至少保留一个城市", ShadowToast.getTextOfLatestToast());
            assertEquals(1, rows(list));

            // set as the notify city
            list.getChildAt(0).findViewById(R.id.set_nofity_city_tv2).performClick();
            assertEquals("310000000000", SharedPreferencesUtils.getInstance().getString("notifyCity", ""));

            // relocate, the device now in Chengdu (no place name): the home adds the located page, the manager closes;
            // io work held for three seconds of the home's clock, so the page's own location (asked for 200 ms on)
            // comes before its weather
            System.setProperty("location.province", "四川省");
            System.setProperty("location.city", "成都市");
            System.setProperty("location.lat", "30.6571");
            System.setProperty("location.lon", "104.0837");
            HomeData.resetClickGuard();
            TestScheduler io = new TestScheduler();
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
            manager.findViewById(R.id.locate_view).performClick();
            for (int i = 0; i < 3; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            RxJavaPlugins.setIoSchedulerHandler(null);
            io.triggerActions();
            CityManagerActivity relocating = manager;
            Waits.until("the manager closing after relocating", relocating::isFinishing);
            assertEquals(2, pages(home));
            assertEquals("成都市", ((TextView) home.getView().findViewById(R.id.location_tv)).getText().toString());
            assertEquals("四川省", LitePal.where("code like ?", "%located").findFirst(CityWeather.class).getProvince());

            // a tap on a row shows that city on the home page and closes
            HomeData.resetClickGuard();
            home.getView().findViewById(R.id.add_city_view).performClick();
            manager = Robolectric.buildActivity(CityManagerActivity.class,
                    shadowOf(main.get()).getNextStartedActivity()).setup().get();
            list = manager.findViewById(R.id.recycler_view);
            rows(list);
            list.getChildAt(1).findViewById(R.id.item_click_view).performClick();
            assertTrue(manager.isFinishing());
            assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.weather_viewpager)).getCurrentItem());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            for (String key : new String[] {"location.province", "location.city", "location.lat", "location.lon"}) {
                System.clearProperty(key);
            }
        }
    }

    @Test
    public void aPageLocatedByIpShowsTheWeatherOfThatPlace() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        LitePal.deleteAll(CityWeather.class);
        // the located city stored on an earlier start; without location permission the home locates it by IP
        // (the stand-in's Dongcheng)
        HomeData.store("北京市", "北京市", "", "10000located", null);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            Waits.until("the located page's weather", () -> EventBus.getDefault().getStickyEvent(WeatherCaiYunDataEvent.class) != null);
            assertEquals(Arrays.asList("116.4164", "39.9288"),
                    EventBus.getDefault().getStickyEvent(WeatherCaiYunDataEvent.class).getWeather().getLocation());
        }
    }

    private static int pages(WeatherFragment home) {
        return ((ViewPager) home.getView().findViewById(R.id.weather_viewpager)).getAdapter().getCount();
    }

    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }
}
