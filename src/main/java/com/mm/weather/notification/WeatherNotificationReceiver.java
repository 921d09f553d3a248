/*
 * Base for showing and removing a weather notification; subclasses in this package get the system
 * NotificationManager through the static helper.
 */
package com.mm.weather.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Shows or removes a weather notification.
 */
public abstract class WeatherNotificationReceiver {

    public abstract void notify(Context context, Weather weather);

    public abstract void cancel(Context context);

    static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
