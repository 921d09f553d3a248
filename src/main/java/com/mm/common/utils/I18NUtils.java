package com.mm.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the app's language in step with the system's.
 */
public class I18NUtils {

    @SuppressWarnings("deprecation")
    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * Whether the context's resources use the system language.
     */
    @SuppressWarnings("deprecation")
    public static boolean isSameLanguage(Context context) {
        Locale appLocale = context.getResources().getConfiguration().locale;
        return systemLocale().getLanguage().equals(appLocale.getLanguage());
    }

    /**
     * Switches the context's resources to the system locale.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(systemLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Restarts the app at MainActivity in a new task, so every screen is rebuilt in the new
     * language.
     */
    public static void toRestartMainActvity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.mm.weather.activity.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
