/*
 * Covers the launch path through `SplashActivity`: the privacy dialog, its agree and decline
 * buttons, and the hand-off to `MainActivity`. It also covers the app returning from the
 * background after more than a minute, which should bring the splash back. Consent is stored in
 * shared preferences and mirrored in the static flag `AppContext.hasPrivacyAgreement`. Background
 * tracking lives in static fields of `TrackUtil`, which the last test rewrites through reflection
 * because they outlive single tests in the sandbox.
 */
package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.mm.weather.AppContext;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.TrackUtil;
import com.mm.weather.views.PrivacyDialog;
import java.lang.reflect.Field;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The app starts, the splash asks for consent, then hands on to MainActivity. */
@RunWith(AppTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void agreeingToPrivacyStoresItAndOpensMain() throws Exception {
        // Clearing the stored consent is what makes the splash open the privacy dialog instead of
        // moving straight on.
        SharedPreferencesUtils.getInstance().putBoolean("agreedPrivacy", false);
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof PrivacyDialog);
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.agree_tv).performClick();

            // The dialog must close as soon as agree is tapped, before any later work finishes.
            assertFalse(dialog.isShowing());
            assertTrue(SharedPreferencesUtils.getInstance().getBoolean("agreedPrivacy", false));
            // The static flag is set after the stored preference, through work that completes
            // later, so it is polled.
            Waits.until("the SDKs' consent", () -> AppContext.hasPrivacyAgreement);
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // A one-slot array lets the polling lambda keep the intent it took from the queue,
            // since a lambda cannot assign a local variable.
            Intent[] next = new Intent[1];
            Waits.until("the jump to MainActivity", () -> (next[0] = app.getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            // The splash must close itself after handing on, so back from `MainActivity` does not
            // return to it.
            assertTrue(splash.get().isFinishing());
        }
    }

    @Test
    public void decliningClosesTheSplash() {
        SharedPreferencesUtils.getInstance().putBoolean("agreedPrivacy", false);
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            // Declining closes the splash and leaves the stored consent false.
            ShadowDialog.getLatestDialog().findViewById(R.id.not_agree_tv).performClick();

            assertTrue(splash.get().isFinishing());
            assertFalse(SharedPreferencesUtils.getInstance().getBoolean("agreedPrivacy", false));
        }
    }

    @Test
    public void comingBackAfterAMinuteInTheBackgroundShowsTheSplash() throws Exception {
        // TrackUtil counts started activities in a static field; activities that other tests left
        // started in this sandbox would keep the app from going to the background.
        Field count = TrackUtil.class.getDeclaredField("foregroundActivityCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        try (ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup()) {
            // Driving the only started activity through pause and stop brings the zeroed counter
            // back to zero, which marks the app as gone to the background.
            page.pause().stop();
            // TrackUtil reads the wall clock, which Robolectric does not move: the stop is dated 61 s back.
            Field stoppedAt = TrackUtil.class.getDeclaredField("appInBackgroundTime");
            stoppedAt.setAccessible(true);
            stoppedAt.setLong(null, System.currentTimeMillis() - 61_000);
            // Starting the activity again is the return to the foreground. With the stop dated 61
            // s back, the one-minute limit has passed, so a splash launch is expected next.
            page.start();

            Intent next = shadowOf(page.get()).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
