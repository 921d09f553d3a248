/*
 * Starts the media service and checks that it reports itself initialised. From a bare host
 * activity, it captures the intent the service starts and builds the full-screen page from that
 * same intent. After draining the main looper, it checks that the page's frame holds a
 * DrawFragment whose child manager has a fragment in its container. Finally it checks that a back
 * press leaves the page finishing.
 */
package com.mm.weather.alralin_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The video service opens the full-screen page, whose draw fragment holds the content widget. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DrawVideoFullScreenTest {

    @Test
    public void fullScreenPageShowsTheVideoWidgetAndClosesOnBack() {
        MediaServiceImpl media = MediaServiceImpl.Companion.getInstance();
        media.init(RuntimeEnvironment.getApplication());
        assertTrue(media.isDPInited());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        media.openMediaDrawFullScreenActivity(from);
        // getNextStartedActivity pops the intent recorded on the host's shadow. Building the page
        // from that intent lets whatever the service put in it reach the page.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(DrawVideoFullScreenActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<DrawVideoFullScreenActivity> page =
                Robolectric.buildActivity(DrawVideoFullScreenActivity.class, started).setup();
        // Idling runs any fragment work still queued on the main looper, so the fragment lookups
        // below see the committed fragments.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment draw = page.get().getSupportFragmentManager().findFragmentById(R.id.draw_style1_frame);
        assertTrue(draw instanceof DrawFragment);
        // The content widget sits one level down, in the draw fragment's own child fragment
        // manager, not in the activity's.
        assertNotNull(draw.getChildFragmentManager().findFragmentById(R.id.fl_container));

        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
    }
}
