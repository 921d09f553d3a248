/*
 * Walks the location-correction flow. A dialog on a bare host starts the edit screen, which lists
 * places around the current location. A keyword then refills the list around its first hit, and
 * picking a row and confirming posts a ReLocateEvent. A Posted subscriber on the default EventBus
 * records that event; the test registers it and @After unregisters it. The posted locationInfo is
 * a #-separated string whose fields are checked by index.
 */
package com.mm.weather.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.activity.EditLocationActivity;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.views.EditLocationDialog;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Correct my location on the map, from the nearby places and by keyword. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(application = com.mm.base.base.BaseApplication.class)
public class EditLocationTest {
    public static class Posted {
        final List<ReLocateEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ReLocateEvent event) {
            events.add(event);
        }
    }

    private final Posted posted = new Posted();

    @After
    public void unregister() {
        // Removes the subscriber so the default bus holds no leftover from this test.
        EventBus.getDefault().unregister(posted);
    }

    @Test
    public void aPlacePickedNearbyOrBySearchIsPostedAsTheNewLocation() {
        // Granted before the screen opens, since the test expects places around the current
        // location right after setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EventBus.getDefault().register(posted);
        // the home page's prompt opens the screen
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EditLocationDialog dialog = new EditLocationDialog(home);
        dialog.show();
        // The dialog's confirm button starts the edit screen from the host, so the intent is
        // recorded on the host's shadow.
        dialog.findViewById(R.id.ok_tv).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EditLocationActivity.class.getName(), started.getComponent().getClassName());
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class, started).setup().get();
        // Idling runs the queued location and nearby-place work so the list is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // located in Dongcheng (the location stand-in's default): the list holds the places around it
        RecyclerView list = activity.findViewById(R.id.listview);
        assertEquals("东城区人民政府", titleAt(list, 0));

        // a keyword moves the map to the first hit; the places around it fill the list
        ((EditText) activity.findViewById(R.id.search_et)).setText("王府井");
        // The keyword lookup and the refill of nearby places run on the looper; idling completes
        // them before the first title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王府井", titleAt(list, 0));

        list.getChildAt(0).performClick();
        // The row tap is fully processed before the title bar's right button confirms the choice.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.right_tv).performClick();

        // Confirming posts exactly one event.
        assertEquals(1, posted.events.size());
        // Split on #: field 0 is the city, field 1 the city and place joined by a space, field 3
        // the located code, and field 4 the longitude, for example 116.4109 for 王府井.
        String[] info = posted.events.get(0).locationInfo.split("#");
        assertEquals("北京市", info[0]);
        assertEquals("北京市 王府井", info[1]);
        assertEquals("116.4109", info[4]);
        assertEquals("10000located", info[3]);
        assertTrue(activity.isFinishing());
    }

    /**
     * Lays the list out at 1080 by 1920 so the row at the given position has a view, then returns
     * that row's name text.
     */
    private static String titleAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(position).findViewById(R.id.name)).getText().toString();
    }
}
