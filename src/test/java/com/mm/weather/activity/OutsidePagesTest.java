package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.mm.common.utils.Constants;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.alralin_media.DrawFragment2;
import com.mm.weather.bean.PushBean;
import com.mm.weather.fragment.DiscoverFragment;
import com.mm.weather.fragment.MyVideoDrawFragment;
import com.mm.weather.notification.UpdateService;
import com.mm.weather.notification.WeatherUpdater;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.AppCollectHelper;
import com.mm.weather.utils.SharedPreferencesUtils;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 24, 39–41: an app shortcut, the out-of-app pages, a push click and the push tags. */
@RunWith(AppTestRunner.class)
public class OutsidePagesTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
    }

    @Test
    public void redPacketShortcutOpensTheDiscoverBar() throws Exception {
        SharedPreferencesUtils.getInstance().putBoolean("agreedPrivacy", false);
        Intent shortcut = new Intent("action.shortcut.view.redpkg")
                .setClassName(app.getPackageName(), SplashActivity.class.getName());
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, shortcut).setup()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
            Intent[] next = new Intent[1];
            Waits.until("the jump to MainActivity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup()) {
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, main.get().mViewBinding.navigationBarDiscover.getVisibility());
                // 视频, 短剧 and the back tab, each with its page
                List<Fragment> pages = main.get().mViewBinding.navigationBarDiscover.getFragmentList();
                assertEquals(3, pages.size());
                assertTrue(pages.get(0) instanceof MyVideoDrawFragment);
                assertTrue(pages.get(1) instanceof DrawFragment2);
                assertTrue(pages.get(2) instanceof DiscoverFragment);
            }
        }
    }

    @Test
    public void pushWithAUrlOpensTheWebPage() {
        Intent push = new Intent(app, MainActivity.class).putExtra("message_body",
                new PushBean("天气提醒", "明天降温", "https://cdn.weather.example/news/1.html", "", "北京市", "北京市"));
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, push).setup()) {
            Intent web;
            do {
                web = shadowOf(main.get()).getNextStartedActivity();
            } while (web != null && !WebActivity.class.getName().equals(web.getComponent() == null ? null : web.getComponent().getClassName()));
            assertNotNull(web);
            assertEquals("https://cdn.weather.example/news/1.html", web.getStringExtra("url"));
        }
    }

    @Test
    public void pushTagsOfTheLocatedCityAreRegistered() throws Exception {
        new WeatherPresenter().setPushTag("北京市", "北京市", true);
        Waits.until("the tag registered", () -> stored("/api/jpush/tag").contains("北京市_北京市"));
    }

    private String stored(String path) {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void wakePageRefreshesTheWeatherAndEmptyPageNotesItsTime() {
        WakeActivity wake = Robolectric.buildActivity(WakeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wake.isFinishing());
        assertEquals(UpdateService.ACTION_START_UPDATE_SERVICE, shadowOf(app).getNextStartedService().getAction());
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(WeatherUpdater.JOB_ID));

        Robolectric.buildActivity(EmptyActivity.class).setup();
        assertTrue(SharedPreferencesUtils.getInstance().getLong(Constants.SharePreferenceKey.OUTSIDE_INSERT_AD_TIME, 0L) > 0);
    }

    @Test
    public void cleanPageScansTheAppCachesAndFinishes() throws Exception {
        AppCollectHelper.getInstance().start(app);
        CleanAdActivity clean = Robolectric.buildActivity(CleanAdActivity.class).setup().get();
        Waits.until("the scan finished", () -> clean.findViewById(R.id.clean_finish).getVisibility() == View.VISIBLE);
        clean.findViewById(R.id.close_btn).performClick();
        assertTrue(clean.isFinishing());
    }
}
