/*
 * Drives the app's entry points from outside its own screens, each against the fake backend held
 * by `ServerRule`. The entry points are a launcher shortcut, a push-notification tap, the push-tag
 * registration, and the wake, empty and clean pages. Several tests read the next started activity
 * or service from Robolectric's queues, so the order of clicks and reads matters. Shared
 * preferences and static state live for the whole sandbox, so each test first writes the keys it
 * depends on. Slow work behind the pages is awaited with `Waits.until` polling rather than fixed
 * pauses.
 */
package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.mm.common.utils.Constants;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.alralin_media.DrawFragment2;
import com.mm.weather.fragment.DiscoverFragment;
import com.mm.weather.fragment.MyVideoDrawFragment;
import com.mm.weather.jpush.OpenClickActivity;
import com.mm.weather.notification.UpdateService;
import com.mm.weather.notification.WeatherUpdater;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.AppCollectHelper;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.views.WarningDialog;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An app shortcut, the out-of-app pages, a push click and the push tags. */
@RunWith(AppTestRunner.class)
public class OutsidePagesTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Set fresh before every test from Robolectric's application, so the shadow queues read below
     * belong to the current sandbox.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Rewritten before each test so this key holds the same value whatever an earlier test in
        // the sandbox stored.
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
    }

    @Test
    public void redPacketShortcutOpensTheDiscoverBar() throws Exception {
        // Clearing the consent makes the splash show its privacy dialog, which is what gives
        // `agree_tv` something to click two steps later.
        SharedPreferencesUtils.getInstance().putBoolean("agreedPrivacy", false);
        Intent shortcut = new Intent("action.shortcut.view.redpkg")
                .setClassName(app.getPackageName(), SplashActivity.class.getName());
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, shortcut).setup()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
            // A one-slot array lets the polling lambda keep the intent it pulled off the queue,
            // since a lambda cannot assign a local variable.
            Intent[] next = new Intent[1];
            Waits.until("the jump to MainActivity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup()) {
                // Runs the tasks the main activity posted during setup, so the discover bar has
                // its visibility and page list when they are read.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, main.get().mViewBinding.navigationBarDiscover.getVisibility());
                // 视频, 短剧 and the back tab, each with its page
                List<Fragment> pages = main.get().mViewBinding.navigationBarDiscover.getFragmentList();
                // Three pages in a fixed order: index 0 `MyVideoDrawFragment`, index 1
                // `DrawFragment2`, index 2 `DiscoverFragment`.
                assertEquals(3, pages.size());
                assertTrue(pages.get(0) instanceof MyVideoDrawFragment);
                assertTrue(pages.get(1) instanceof DrawFragment2);
                assertTrue(pages.get(2) instanceof DiscoverFragment);
            }
        }
    }

    @Test
    public void pushClickOpensItsUrlOrTheWarningOnTheHome() throws Exception {
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The home has loaded only once the temperature view exists and shows some text.
            // Pushes sent before that would land on an empty home.
            Waits.until("the home's weather", () -> main.get().findViewById(R.id.temperature_tv) != null
                    && ((TextView) main.get().findViewById(R.id.temperature_tv)).getText().length() > 0);
            // The device lists the app's running task, based on MainActivity.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = new ComponentName(app, MainActivity.class);
            shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));

            // `newIntent` delivers the intent that `OpenClickActivity` handed on to the running
            // `MainActivity`, as a second launch of a single-instance page would.
            main.newIntent(pushClick("{'title':'天气提醒','text':'明天降温','url':'https://cdn.weather.example/news/1.html','activity':''}"));
            Intent web;
            // Started activities are drained one by one until a `WebActivity` turns up. An intent
            // with no component gets a null class name and is skipped. An empty queue ends the
            // loop with null, which the next assert reports.
            do {
                web = shadowOf(main.get()).getNextStartedActivity();
            } while (web != null && !WebActivity.class.getName().equals(web.getComponent() == null ? null : web.getComponent().getClassName()));
            assertNotNull(web);
            assertEquals("https://cdn.weather.example/news/1.html", web.getStringExtra("url"));

            // This push has an empty url and names an activity plus a province and city. The home
            // is expected to answer with the warning dialog rather than a web page.
            main.newIntent(pushClick("{'title':'北京市发布寒潮蓝色预警','text':'气温将下降8℃以上','url':'',"
                    + "'activity':'WeatherActivity','province':'北京市','city':'北京市'}"));
            // Polled because the dialog appears only after the home handles the new intent. The
            // dialog title is then compared with the push title.
            Waits.until("the warning over the home", () -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("北京市发布寒潮蓝色预警", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        }
    }

    /** Taps a push as the push service does: starts OpenClickActivity with its events; returns what that hands on. */
    private Intent pushClick(String message) {
        // The push payload is a JSON-like array: a fixed first object, then the message under test
        // as the second element.
        Intent click = new Intent(app, OpenClickActivity.class).putExtra("data", "[{'from_tcp':'1'}," + message + "]");
        OpenClickActivity open = Robolectric.buildActivity(OpenClickActivity.class, click).setup().get();
        // `OpenClickActivity` must already be finishing after setup. It only passes the tap on and
        // never stays on screen.
        assertTrue(open.isFinishing());
        Intent next = shadowOf(open).getNextStartedActivity();
        // Every push tap is expected to go through `MainActivity`, whatever its url or target
        // activity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void pushTagsOfTheUsersCitiesAreRegistered() throws Exception {
        // The checks below only require the province and city joined by an underscore. For
        // example, 广东省 with "广州市 天河区" must produce a tag containing 广东省_广州市, so the district after
        // the space is not part of the match.
        new WeatherPresenter().setPushTag("广东省", "广州市 天河区", false); // a first city that isn't located
        // `server.stored` returns what the fake server received at this path. It is polled because
        // the registration request runs in the background.
        Waits.until("the city's tag registered", () -> server.stored("/api/jpush/tag").contains("广东省_广州市"));
        new WeatherPresenter().setPushTag("北京市", "北京市", true);
        Waits.until("the located tag registered", () -> server.stored("/api/jpush/tag").contains("北京市_北京市"));
    }

    @Test
    public void wakePageRefreshesTheWeatherAndEmptyPageNotesItsTime() {
        // The wake page should do its work during setup and close at once. Idling the main looper
        // lets its posted steps run before the checks.
        WakeActivity wake = Robolectric.buildActivity(WakeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wake.isFinishing());
        assertEquals(UpdateService.ACTION_START_UPDATE_SERVICE, shadowOf(app).getNextStartedService().getAction());
        // Besides starting `UpdateService`, the wake page must leave a job pending under
        // `WeatherUpdater.JOB_ID` in the `JobScheduler`.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(WeatherUpdater.JOB_ID));

        Robolectric.buildActivity(EmptyActivity.class).setup();
        // The default of 0 stands for "never written", so any positive value shows the empty page
        // recorded the time it was opened.
        assertTrue(SharedPreferencesUtils.getInstance().getLong(Constants.SharePreferenceKey.OUTSIDE_INSERT_AD_TIME, 0L) > 0);
    }

    @Test
    public void cleanPageScansTheAppCachesAndFinishes() throws Exception {
        // The helper is started before the clean page is built, and the test keeps that order for
        // the page's scan.
        AppCollectHelper.getInstance().start(app);
        CleanAdActivity clean = Robolectric.buildActivity(CleanAdActivity.class).setup().get();
        // The scan runs in the background; the page has finished scanning once its `clean_finish`
        // view turns visible.
        Waits.until("the scan finished", () -> clean.findViewById(R.id.clean_finish).getVisibility() == View.VISIBLE);
        View close = clean.findViewById(R.id.close_btn);
        // A positive width shows the button was laid out with a size a finger could hit, not just
        // that it exists in the tree.
        assertTrue("a close button a user can tap", close.getWidth() > 0);
        close.performClick();
        assertTrue(clean.isFinishing());
    }
}
