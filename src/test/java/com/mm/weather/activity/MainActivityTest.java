package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.HotCity;
import com.mm.weather.bean.ModuleTreeBean;
import com.mm.weather.databinding.ActivityMainBinding;
import com.mm.weather.fragment.LunarFragment;
import com.mm.weather.fragment.MyVideoDrawFragment;
import com.mm.weather.fragment.WeatherFragment;
import com.mm.weather.modulectrl.ModuleCtrlConfig;
import com.mm.weather.utils.SharedPreferencesUtils;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first-run guide picks a city; the shell's tabs follow the module config; the Discover bar. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void firstRunGuideAddsTheCityPickedBySearch() throws Exception {
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", 0);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            ActivityMainBinding b = main.get().mViewBinding;
            assertEquals(View.VISIBLE, b.permissionGuid.getVisibility());

            b.openSearchView.performClick();
            b.searchEt.setText("东城");
            assertEquals(View.VISIBLE, b.searchListView.getVisibility());
            HotCity picked = main.get().getSearchResults().get(0);
            assertEquals("东城区", picked.getStreet());
            b.searchRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            b.searchRv.layout(0, 0, 1080, 1920);
            b.searchRv.getChildAt(0).performClick();

            assertEquals(View.GONE, b.permissionGuid.getVisibility());
            assertEquals(View.VISIBLE, b.navigationBar.getVisibility());
            Waits.until("the picked city stored", () ->
                    LitePal.where("code like ?", picked.getCode()).findFirst(CityWeather.class) != null);
        }
    }

    @Test
    public void tabsFollowTheModuleConfigAndBackReturnsToTheFirst() {
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        // 健康养生 is tab 13 in the module config; disp "1" with no channel hides it everywhere.
        List<ModuleTreeBean.Data> config = new Gson().fromJson(
                "[{'mid':'13','disp':'1','vcode':'','channel':'','sub_types':[]}]",
                new TypeToken<List<ModuleTreeBean.Data>>() {}.getType());
        ModuleCtrlConfig.convertModuleConfig(config);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            ActivityMainBinding b = main.get().mViewBinding;
            List<Fragment> tabs = b.navigationBar.getFragmentList();
            assertEquals(2, tabs.size());
            assertTrue(tabs.get(0) instanceof WeatherFragment);
            assertTrue(tabs.get(1) instanceof LunarFragment);

            b.navigationBar.selectTab(1);
            shadowOf(Looper.getMainLooper()).idle();
            main.get().onBackPressed();
            assertEquals(0, b.navigationBar.getCurSelect());
            assertNotNull(tabs.get(0).getView());
        } finally {
            ModuleCtrlConfig.MidTabAirQuality.Companion.setConfigData(null);
        }
    }

    @Test
    public void videoShortcutOpensTheVideoPageAndTheBackTabReturnsToTheMainBar() throws Exception {
        SharedPreferencesUtils.getInstance().putBoolean("agreedPrivacy", false);
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        Intent shortcut = new Intent("action.shortcut.view.video");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, shortcut).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        Intent[] next = new Intent[1];
        Waits.until("the jump to MainActivity", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        splash.close();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup()) {
            ActivityMainBinding b = main.get().mViewBinding;
            assertEquals(View.VISIBLE, b.navigationBarDiscover.getVisibility());
            MyVideoDrawFragment video = (MyVideoDrawFragment)
                    b.navigationBarDiscover.getFragmentList().get(b.navigationBarDiscover.getCurSelect());
            Waits.until("the video widget shown", () -> video.getDpWidget() != null
                    && video.getChildFragmentManager().findFragmentById(R.id.fl_container) == video.getDpWidget().getFragment());

            int tabCount = b.navigationBarDiscover.getFragmentList().size();
            main.get().setFastClick(0); // the shortcut taken again, later than the bar's 400 ms guard
            main.newIntent(new Intent("action.shortcut.view.video"));
            assertEquals(tabCount, b.navigationBarDiscover.getFragmentList().size());

            // The back tab, 返回, is the last in the bar's row of tabs.
            ViewGroup tabs = (ViewGroup) b.navigationBarDiscover.getChildAt(b.navigationBarDiscover.getChildCount() - 1);
            tabs.getChildAt(tabs.getChildCount() - 1).performClick();
            assertEquals(View.GONE, b.navigationBarDiscover.getVisibility());
            assertEquals(View.VISIBLE, b.navigationBar.getVisibility());
        }
    }
}
