/*
 * Walks the tool pages reached from the city manager and from settings. The city manager leads to
 * weather reports and settings; settings leads to feedback, about, and the privacy web page. The
 * helper `open` clicks a view, checks that the click started exactly the expected page, and builds
 * that page from the same intent, so each page runs with the extras it would really receive. Every
 * test starts from the same stored home location and a fresh `ServerRule`. What the pages send is
 * read back with `server.stored`, and settings changes are checked in shared preferences and in
 * the queue of started services.
 */
package com.mm.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.mm.common.utils.Constants;
import com.mm.weather.AppTestRunner;
import com.mm.weather.HomeData;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.notification.ForegroundService;
import com.mm.weather.notification.UpdateService;
import com.mm.weather.utils.MyInJavaScript;
import com.mm.weather.utils.SharedPreferencesUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Report weather and settings from the city manager; feedback, about and the web page from settings. */
@RunWith(AppTestRunner.class)
public class ToolPagesTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from the same stored home city, so the pages that show or send a
        // location have one to use.
        HomeData.store("北京市", "北京市", "东城区", "110101", "116.41,39.93");
    }

    /**
     * Precondition: the click must start an activity. With an empty queue, `next` is null and the
     * component lookup fails before the class check.
     */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> page) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }

    @Test
    public void reportWeatherFromTheCityManagerSendsThePickedCondition() throws Exception {
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        ReportWeatherActivity report = open(manager, R.id.feedback_view, ReportWeatherActivity.class);
        // The report page fills in the located city in the background. It is polled so the report
        // is not sent without a city.
        Waits.until("the located city", () -> report.mViewBinding.tvCity.getText().length() > 0);
        report.selectItem("雪");
        report.mViewBinding.btnCommit.performClick();
        Waits.until("the report sent", report::isFinishing);
        String sent = server.stored("/api/fbcy");
        // Only the two codes sent for the picked condition are checked; the whole body is the
        // failure message.
        assertTrue(sent, sent.contains("\"main_info\":\"4\"") && sent.contains("\"sub_info\":\"2\""));
    }

    @Test
    public void settingsTogglesStoreAndRestartTheUpdateService() {
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        SettingActivity settings = open(manager, R.id.settings_view, SettingActivity.class);
        // On a clean install, notifications are on and do-not-disturb is off.
        assertTrue(settings.mViewBinding.notificationCb.isChecked());
        assertFalse(settings.mViewBinding.noDisturbCb.isChecked());
        // Drains every service start left from building the pages, so each `getNextStartedService`
        // below sees only what a toggle caused.
        while (shadowOf(app).getNextStartedService() != null) { }

        settings.mViewBinding.notificationCb.performClick();
        // Each toggle is checked twice: the preference flips at once on click, and the same click
        // restarts `UpdateService` with its start action.
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean(Constants.ENABLE_NOTIFICATION, true));
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.ACTION_START_UPDATE_SERVICE, restart.getAction());
        // switched off, the restarted service removes the ongoing notification
        Robolectric.buildService(UpdateService.class, restart).create().startCommand(0, 1);
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        settings.mViewBinding.notificationDetailCb.performClick();
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean(Constants.ENABLE_DETAIL_WEATHER_NOTIFICATION, true));
        assertEquals(UpdateService.ACTION_START_UPDATE_SERVICE, shadowOf(app).getNextStartedService().getAction());
        settings.mViewBinding.noDisturbCb.performClick();
        assertTrue(SharedPreferencesUtils.getInstance().getBoolean(Constants.NO_DISTURB, false));
        assertEquals(UpdateService.ACTION_START_UPDATE_SERVICE, shadowOf(app).getNextStartedService().getAction());
        // Unlike the toggles above, the recommend switch is not followed by a service-start check.
        settings.mViewBinding.notificationRecommendCb.performClick();
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean(Constants.RECOMMEND_NOTIFICATION, true));

        // A new settings page reads its switches back from the stored preferences, so it must show
        // notifications off and do-not-disturb on.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(reopened.mViewBinding.notificationCb.isChecked());
        assertTrue(reopened.mViewBinding.noDisturbCb.isChecked());
    }

    @Test
    public void feedbackFromSettingsIsSent() throws Exception {
        // Granted before the settings page is built, so the feedback flow runs with the
        // phone-state permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FeedbackActivity feedback = open(settings, R.id.feedback_view, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("语音播报没有声音");
        ((EditText) feedback.findViewById(R.id.contact_et)).setText("13800000000");
        feedback.findViewById(R.id.submit).performClick();
        // The content field is emptied once sending finishes, so an empty field is the signal to
        // read what the server got.
        Waits.until("the feedback sent", () ->
                ((EditText) feedback.findViewById(R.id.feedback_content)).getText().length() == 0);
        String sent = server.stored("/api/feedback");
        assertTrue(sent, sent.contains("语音播报没有声音") && sent.contains("13800000000"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPageWithItsBridge() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AboutActivity about = open(settings, R.id.about_view, AboutActivity.class);
        assertEquals("3.4.3", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        about.findViewById(R.id.update_view).performClick();
        // On a version the update check treats as latest, the update row only shows a toast.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        WebActivity web = open(about, R.id.privacy_policy_tv, WebActivity.class);
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view));
        assertEquals("https://cdn.weather.example/privacy.html", webView.getLastLoadedUrl());
        // The page exposes the bridge to JavaScript under the name `jsBridge`. The test calls it
        // directly, as page script would.
        MyInJavaScript bridge = (MyInJavaScript) webView.getJavascriptInterface("jsBridge");
        bridge.loadRewardedVideoAd("1");
        // The bridge's answer is posted to the main looper. Idling it runs that post, so the page
        // has loaded the `javascript:` callback that reports state 1.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("javascript:onRewardedVideoAdState(1)", webView.getLastLoadedUrl());
    }
}
