/*
 * Tracks foreground state by counting started and stopped activities, using static fields shared
 * with one Application callback. When the user returns after more than a minute away, it opens
 * SplashActivity on top of the activity being started. Calling registerActivityLifecycleCallbacks
 * twice would count each start and stop twice.
 */
package com.mm.weather.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.common.utils.LogUtils;
import com.mm.weather.R;
import com.mm.weather.activity.CleanAdActivity;
import com.mm.weather.activity.EmptyActivity;
import com.mm.weather.activity.EmptyActivity2;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.activity.WakeActivity;
import com.mm.weather.widget.AppWidgetConfigActivity;
import com.mm.weather.widget.AppWidgetConfigActivity2;

public class TrackUtil {

    /**
     * Set only when the started count reaches zero, and cleared by the next activity start.
     */
    public static boolean appInBackground = false;
    /**
     * Wall-clock time of the last drop to zero started activities.
     */
    private static long appInBackgroundTime = 0;
    /**
     * One minute in milliseconds.
     */
    private static final long INTERVAL = 60 * 1000;

    private static final int MAX_PAGE_COUNT = 50;

    /**
     * Switching between activities normally starts the new one before the old one stops, so the
     * count stays above zero and the app is not treated as backgrounded.
     */
    private static int foregroundActivityCount = 0;

    public static void registerActivityLifecycleCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            public void onActivityDestroyed(@NonNull Activity activity) {
            }

            public void onActivityPaused(@NonNull Activity activity) {
            }

            public void onActivityResumed(@NonNull Activity activity) {
            }

            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                foregroundActivityCount++;
                if (appInBackground) {
                    appInBackground = false;
                    LogUtils.fungLog("foregroundActivityCount == " + foregroundActivityCount + ",  activity==" + activity + ",  INTERVAL==" + (System.currentTimeMillis() - appInBackgroundTime));
                    // Splash, widget configuration, empty, clean-ad and wake activities never
                    // trigger the redirect.
                    if (!(activity instanceof SplashActivity) && !(activity instanceof AppWidgetConfigActivity) && !(activity instanceof AppWidgetConfigActivity2) && !(activity instanceof EmptyActivity) && !(activity instanceof EmptyActivity2)
                            && !(activity instanceof CleanAdActivity) && !(activity instanceof WakeActivity)) {
                        // Example: stopped at 0 and restarted at 90000 ms gives 90000 > 60000, so
                        // the splash opens. At exactly 60000 it does not.
                        if (System.currentTimeMillis() - appInBackgroundTime > INTERVAL) {
                            Intent i = new Intent(activity, SplashActivity.class);
                            activity.startActivity(i);
                            activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                foregroundActivityCount--;
                // Recomputed on every stop, but the time is recorded only when the count reaches
                // zero.
                appInBackground = (foregroundActivityCount == 0);
                if (appInBackground) {
                    appInBackgroundTime = System.currentTimeMillis();
                }
            }
        });
    }

}
