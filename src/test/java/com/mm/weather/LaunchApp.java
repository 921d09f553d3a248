package com.mm.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way a launcher does: the manifest's MAIN/LAUNCHER activity, in a Robolectric
 * sandbox with the manifest's Application; prints the screen's text and writes a PNG. Then, as a new
 * user, agrees to the privacy terms, opens the next screen, lets the location guide locate, and prints
 * the home weather. The app's
 * requests go to the stand-in server (stubs/server), started before the Application and named to
 * the HTTP library by the system property xhttp.server.
 * The screen is a phone's (360x780 dp) and the clock in China's zone (surefire's argLine).
 * Not picked up by a plain `mvn test` (the name does not end in Test). Run: see README.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class LaunchApp {
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            show(controller.get(), "launch.png");
            // A new user agrees to the privacy terms; the splash then hands on to the next screen.
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy == null || !privacy.isShowing()) return;
            privacy.findViewById(R.id.agree_tv).performClick();
            Intent[] next = new Intent[1];
            Waits.until("the next screen", () -> (next[0] = shadowOf(controller.get()).getNextStartedActivity()) != null);
            try (ActivityController<? extends Activity> main = Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup()) {
                shadowOf(Looper.getMainLooper()).idle();
                show(main.get(), "main.png");
                // The location guide: the user opens it, agrees, and the platform grants location.
                View guide = main.get().findViewById(R.id.permission_guid);
                if (guide == null || !guide.isShown()) return;
                guide.performClick();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
                Waits.until("the home weather", () -> {
                    View temperature = main.get().findViewById(R.id.temperature_tv);
                    return temperature instanceof TextView && ((TextView) temperature).getText().length() > 0;
                });
                show(main.get(), "home.png");
            }
        }
    }

    /** Prints the activity's text and that of the dialog over it, and writes a PNG of the activity. */
    static void show(Activity activity, String png) throws Exception {
        System.out.println("== " + activity.getClass().getName() + " ==");
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== " + dialog.getClass().getName() + " ==");
            dump(dialog.getWindow().getDecorView(), "");
        }
        screenshot(root, png);
    }

    static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }

    static File screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        return file;
    }
}
