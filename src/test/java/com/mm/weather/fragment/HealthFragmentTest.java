/*
 * Opens the main activity, selects its third tab and reads the health fragment's private
 * viewBinding field by reflection, so each test drives the real views. One test compares the hour
 * tip and food card with the current time, the current day and the server's cookbook fixture, then
 * checks that the buttons start WebActivity with matching URLs. The other picks an article tab,
 * waits for its list, and checks that the tapped row opens a URL carrying that tab's channel code.
 * nextWebPage skips started intents without a component before asserting that the next one is
 * WebActivity.
 */
package com.mm.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.databinding.FragmentHealthBinding;
import com.mm.weather.utils.CommonUtils;
import com.mm.weather.utils.SharedPreferencesUtils;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The health tab (健康养生) of the main shell and its article tabs. */
@RunWith(AppTestRunner.class)
public class HealthFragmentTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private ActivityController<MainActivity> main;
    private FragmentHealthBinding b;

    @Before
    public void openTab() throws Exception {
        // The value is written before MainActivity is built, so it is already stored when the
        // activity starts.
        SharedPreferencesUtils.getInstance().putLong("locate_permission_time", -1);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mViewBinding.navigationBar.selectTab(2);
        // 200 ms of looper time lets the tab switch run so the fragment has its views before the
        // binding is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        HealthFragment health = (HealthFragment) main.get().mViewBinding.navigationBar.getFragmentList().get(2);
        // The field is private, so it is read by reflection; renaming it breaks this lookup at
        // runtime with NoSuchFieldException.
        Field binding = HealthFragment.class.getDeclaredField("viewBinding");
        binding.setAccessible(true);
        b = (FragmentHealthBinding) binding.get(health);
    }

    @After
    public void close() {
        // Closing the controller takes the activity through to destroyed so it does not outlive
        // the test.
        main.close();
    }

    private Intent nextWebPage() {
        Intent next;
        // Intents without a component are skipped. The loop stops at the first explicit intent, or
        // at null once the queue is empty.
        do next = shadowOf(main.get()).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheHourTipCookbookAndRumoursOfTheServer() throws Exception {
        Waits.until("the hours, the cookbook and the rumours", () -> b.shiKe.getText().length() > 0
                && b.nextShiChen.getText().length() > 0 && b.foodName1.getText().length() > 0
                && b.containerFoodRumor.getVisibility() == View.VISIBLE);
        // 子时 (index 0) runs 23:00-00:59, then one shichen every two hours.
        int shichen = (LocalTime.now().getHour() + 1) / 2 % 12;
        // arr2 gives the current shichen and arr the next one, wrapping 11 back to 0. At 14:xx,
        // (14+1)/2 = 7, so the next is 8. At 23:xx, (23+1)/2 = 12 and 12 % 12 = 0, so the next is
        // 1.
        assertEquals(CommonUtils.arr2[shichen], b.shiKe.getText().toString());
        assertEquals(CommonUtils.arr[(shichen + 1) % 12], b.nextShiChen.getText().toString());
        assertEquals(View.VISIBLE, b.tipContent.getVisibility());
        assertTrue(b.tvTip.getText().length() > 0);
        // the server's cookbook starts a day further each day
        JsonArray cookbook = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/stubserver/health.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("cookbook");
        // Indexed by day of year minus one, wrapped by the list length. With 10 entries, day 15
        // picks entry 4.
        JsonObject food = cookbook.get((LocalDate.now().getDayOfYear() - 1) % cookbook.size()).getAsJsonObject();
        assertEquals(food.get("title").getAsString(), b.foodName1.getText().toString());
        // The whole window is laid out so the food therapy grid creates its cells; one child per
        // adapter item means every item is shown at once.
        View page = main.get().getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        assertEquals(b.glFoodTherapy.getAdapter().getCount(), b.glFoodTherapy.getChildCount());

        b.btnHoursNow.performClick();
        // The tab id in the URL is one-based, so shichen 0 gives tabid=1.
        assertTrue(nextWebPage().getStringExtra("url").endsWith("tabid=" + (shichen + 1)));
        b.btnCookFood1.performClick();
        assertTrue(nextWebPage().getStringExtra("url").endsWith("detail?id=" + food.get("id").getAsString()));
    }

    @Test
    public void articleTabLoadsWhenPickedAndOpensTheTappedArticle() throws Exception {
        // The indicator holds four tabs. Selecting index 1 should make that tab's page fetch its
        // articles, hence the wait below.
        assertEquals(4, b.magicIndicator.getTabCount());
        b.magicIndicator.getTabAt(1).select();
        // The page is taken from the pager's adapter at position 1, matching the selected tab.
        NewNativeFragment page = (NewNativeFragment) ((FragmentPagerAdapter) b.vpYellowAd.getAdapter()).getItem(1);
        Waits.until("the tab's articles", () -> page.getMAdapter().getItemCount() > 0);

        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The expected code is entry 1 of the health_channel_native_code array, the same index as
        // the selected tab.
        String code = getResources().getIntArray(R.array.health_channel_native_code)[1] + "";
        assertTrue(nextWebPage().getStringExtra("url").contains("typeid=" + code));
    }

    /**
     * Resources come from the running activity, so the array is looked up in its configuration.
     */
    private android.content.res.Resources getResources() {
        return main.get().getResources();
    }
}
