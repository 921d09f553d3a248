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
import com.mm.weather.fragment.WeatherFragment;
import com.mm.weather.utils.SharedPreferencesUtils;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the city manager, opened from the home page, adds a city through Add city, deletes one and keeps the last. */
@RunWith(AppTestRunner.class)
public class CityManagerTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void setUp() throws Exception {
        HomeData.resetClickGuard();
        // pages of earlier tests in this sandbox stay subscribed and would add the picked city again
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** What the stand-in server holds from POST /api/jpush/tag. */
    private String pushTags() {
        try (java.io.InputStream in = new java.net.URL(server.url() + "/api/jpush/tag").openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void addsACityFromTheManagerDeletesItAndKeepsTheLastOne() throws Exception {
        // the home's sun/moon view turns on every frame: frames come on the looper, one each 100 ms
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        LitePal.deleteAll(CityWeather.class); // the store outlives the tests before this one in the sandbox
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            WeatherFragment home = (WeatherFragment) main.get().mViewBinding.navigationBar.getFragmentList().get(0);
            Waits.until("the located city on the home page", () -> pages(home) == 1
                    && LitePal.where("code like ?", "%located").findFirst(CityWeather.class) != null);
            Waits.until("the located city's push tag on the server", () -> pushTags().contains("\"tag\":\"北京市_北京市\""));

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

            // a new manager lists both, located first; deleting Shanghai removes its page, the last city stays
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home.getView().findViewById(R.id.add_city_view).performClick();
            manager = Robolectric.buildActivity(CityManagerActivity.class,
                    shadowOf(main.get()).getNextStartedActivity()).setup().get();
            list = manager.findViewById(R.id.recycler_view);
            assertEquals(2, rows(list));
            assertEquals("上海", ((TextView) list.getChildAt(1).findViewById(R.id.city_tv)).getText().toString());
            manager.findViewById(R.id.right_tv).performClick(); // 编辑
            rows(list);
            list.getChildAt(1).findViewById(R.id.delete_tv2).performClick();
            assertEquals(1, rows(list));
            assertEquals(1, pages(home));
            assertEquals(0, LitePal.where("code = ?", "310000000000").find(CityWeather.class).size());
            list.getChildAt(0).findViewById(R.id.delete_tv2).performClick();
            assertEquals("至少保留一个城市", ShadowToast.getTextOfLatestToast());
            assertEquals(1, rows(list));

            // set as the notify city, then a tap shows that city on the home page and closes
            list.getChildAt(0).findViewById(R.id.set_nofity_city_tv2).performClick();
            assertEquals(LitePal.findAll(CityWeather.class).get(0).getCode(), SharedPreferencesUtils.getInstance().getString("notifyCity", ""));
            list.getChildAt(0).findViewById(R.id.item_click_view).performClick();
            assertTrue(manager.isFinishing());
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
