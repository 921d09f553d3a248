/*
 * Exercises city picking end to end. The add-city screen is opened from a bare activity with a
 * located city and district. It is then driven by search, by the province grid through the
 * chooser's result, and through the map screen, reached either from an empty search or from the
 * home's minute rain. Picks are observed on the default EventBus by a Picked subscriber that is
 * registered before and unregistered after each test. ServerRule wraps each test. The layout and
 * click helpers force a RecyclerView to measure and lay out, so its rows exist as child views.
 */
package com.mm.weather.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.ServerRule;
import com.mm.weather.Waits;
import com.mm.weather.activity.AddCityActivity;
import com.mm.weather.activity.ChooseCityActivity;
import com.mm.weather.activity.VicinityActivity;
import com.mm.weather.HomeData;
import com.mm.weather.bean.Weather.Minutely;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.SelectedCityEvent;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Add city (search, province → city → district) and the map point with its minute rain. */
@RunWith(AppTestRunner.class)
public class AddCityTest {
    /**
     * Records what the screens post, in arrival order: AddNewCityEvent into asked,
     * SelectedCityEvent into events. Tests therefore index the first pick as 0.
     */
    public static class Picked {
        final List<SelectedCityEvent> events = new ArrayList<>();
        final List<AddNewCityEvent> asked = new ArrayList<>();

        @Subscribe
        public void on(AddNewCityEvent event) {
            asked.add(event);
        }

        @Subscribe
        public void on(SelectedCityEvent event) {
            events.add(event);
        }
    }

    /**
     * JUnit builds a new test object per method, so each test starts with empty lists here.
     */
    private final Picked picked = new Picked();
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void start() {
        // EventBus hands a non-sticky event only to subscribers registered when it is posted, so
        // registration must come before the test body.
        EventBus.getDefault().register(picked);
    }

    @After
    public void stop() {
        // Unregistering keeps this object from catching events posted by later tests on the same
        // default bus.
        EventBus.getDefault().unregister(picked);
    }

    /**
     * Builds the screen as a real caller would. start() records an intent on the host's shadow,
     * and that intent is then popped and used to set the activity up, so the arguments given to
     * start() reach it.
     */
    private static AddCityActivity openAddCity() {
        Activity manager = Robolectric.buildActivity(Activity.class).setup().get();
        AddCityActivity.start(manager, "北京市", "东城区"); // as the city manager opens it
        return Robolectric.buildActivity(AddCityActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchAndProvinceCityDistrictPickACity() {
        AddCityActivity add = openAddCity();
        // The district passed to start() is shown in the header together with the relocate hint.
        assertEquals("东城区[点击重新定位]", ((TextView) add.findViewById(R.id.located_city_tv)).getText().toString());

        add.findViewById(R.id.open_search_view).performClick();
        ((EditText) add.findViewById(R.id.search_et)).setText("黄浦");
        RecyclerView results = add.findViewById(R.id.search_rv);
        // Setting the text does not create row views by itself. layout idles the looper and lays
        // the list out so getChildAt(0) exists.
        layout(results);
        assertEquals("上海市_市辖区_黄浦区", ((TextView) results.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        results.getChildAt(0).performClick();
        // The search row shows 市辖区 as its city, but the posted event carries 上海市 for both province
        // and city, plus the 12-digit district code.
        assertEquals("上海市/上海市/黄浦区/310101000000", text(picked.events.get(0)));
        assertTrue(add.isFinishing());

        // the province grid opens its cities; a district comes back as the picked city
        add = openAddCity();
        // A province opens the chooser for a result, so its intent is read from the for-result
        // queue rather than the plain started queue.
        click(add.findViewById(R.id.all_city_rv), "广东");
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCityActivity chooser = Robolectric.buildActivity(ChooseCityActivity.class, choose).setup().get();
        assertEquals("广州市", ((TextView) chooser.findViewById(R.id.sub_tag)).getText().toString());
        click(chooser.findViewById(R.id.all_city_rv), "越秀区");
        assertTrue(chooser.isFinishing());
        // receiveResult hands the chooser's result code and intent back to the add screen as if
        // the chooser had returned. That is what makes the add screen post the second pick, index
        // 1 after the search pick at 0.
        shadowOf(add).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("广东省/广州市/越秀区/440104000000", text(picked.events.get(1)));
    }

    @Test
    public void notFoundOpensTheMapWhereATappedPlaceShowsItsRainAndIsAdded() throws Exception {
        AddCityActivity add = openAddCity();
        add.findViewById(R.id.open_search_view).performClick();
        ((EditText) add.findViewById(R.id.search_et)).setText("无此地");
        TextView noResult = add.findViewById(R.id.no_result_tv);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        Spanned text = (Spanned) noResult.getText();
        // The no-result message carries a ClickableSpan. Calling its onClick is how the test taps
        // the link, which finishes the add screen and starts the map.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(noResult);
        assertTrue(add.isFinishing());

        VicinityActivity map = Robolectric.buildActivity(VicinityActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        TextView rain = map.findViewById(R.id.marquee_title_tv);
        TextView todayTemp = map.findViewById(R.id.today_temp_tv);
        // Both texts fill in asynchronously from the server, so they are polled. Clearing them
        // afterwards lets the next wait see the reply for the tapped point rather than the start
        // point.
        Waits.until("the minute rain at the start point", () -> rain.getText().length() > 0 && todayTemp.getText().length() > 0);
        rain.setText("");
        todayTemp.setText("");
        map.onMapClick(new LatLng(31.2317, 121.4753)); // 人民广场
        Waits.until("the minute rain and the forecast there", () -> rain.getText().length() > 0 && todayTemp.getText().length() > 0);
        assertEquals("上海市", ((TextView) map.findViewById(R.id.title_tv)).getText().toString());
        // Two temperatures, each an optionally negative integer or decimal followed by °,
        // separated by a slash, for example 12°/-3.5°.
        assertTrue(todayTemp.getText().toString().matches("-?\\d+(\\.\\d+)?°/-?\\d+(\\.\\d+)?°"));

        map.findViewById(R.id.add_city_view).performClick();
        // The tapped point resolves to a district with its code. This is the first pick of the
        // test, since the add screen only opened the map.
        assertEquals("上海市/上海市/黄浦区/310101000000", text(picked.events.get(0)));
        // The coordinate string puts longitude first and latitude second, the reverse of the
        // LatLng constructor's order.
        assertTrue(picked.events.get(0).getCoordinate().startsWith("121.4753,31.2317"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void theHomesMinuteRainOpensTheMapAndAnAddWaitsForTheHome() throws Exception {
        // The minute rain for the located Dongcheng point is taken out of a home weather reply
        // fetched through HomeData.post.
        Minutely minutes = HomeData.post("北京市", "北京市 东城区人民政府", "", "10000located", "116.4164,39.9288").getWeather().getWeather().getMinutely();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VicinityActivity.start(home, minutes, "北京市 东城区人民政府", "116.4164,39.9288", true); // as the home's rain card does
        VicinityActivity map = Robolectric.buildActivity(VicinityActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(minutes.getDescription(), ((TextView) map.findViewById(R.id.marquee_title_tv)).getText().toString());
        assertEquals("北京市", ((TextView) map.findViewById(R.id.title_tv)).getText().toString());

        map.onMapClick(new LatLng(31.2317, 121.4753));
        // Idling runs the tapped point's queued work before the add button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.add_city_view).performClick();
        List<AddNewCityEvent> asked = picked.asked;
        // Opened with the final start() argument true, the add posts an AddNewCityEvent carrying
        // the city name and code. It then shows the progress bar and keeps the map open.
        assertEquals("上海市/310101000000", asked.get(0).city + "/" + asked.get(0).cityCode);
        assertEquals(View.VISIBLE, map.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(!map.isFinishing());
        EventBus.getDefault().post(new AddedNewCityEvent(true, true)); // the home has its answer
        // EventBus delivers the post on the calling thread, so the map has already reacted and is
        // finishing when post returns.
        assertTrue(map.isFinishing());
    }

    /**
     * Joins the four fields of a pick with slashes so one assertEquals checks them all, for
     * example 广东省/广州市/越秀区/440104000000.
     */
    private static String text(SelectedCityEvent event) {
        return event.getProvince() + "/" + event.getCity() + "/" + event.getStreet() + "/" + event.getCode();
    }

    /**
     * Finds a row by its item_name text and clicks it. Each position is scrolled to and laid out
     * first, because a RecyclerView holds views only for rows on screen. Without that,
     * findViewHolderForAdapterPosition would return null for a row far down the list.
     */
    private static void click(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(R.id.item_name)).getText().toString().equals(name)) {
                item.performClick();
                return;
            }
        }
        // Reached only when no row matches, so a missing entry fails with its name.
        throw new AssertionError(name + " not listed");
    }

    /**
     * Idles the main looper so pending adapter updates run, then lays the list out at a fixed 1080
     * by 4000 so that many rows get views at once.
     */
    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
