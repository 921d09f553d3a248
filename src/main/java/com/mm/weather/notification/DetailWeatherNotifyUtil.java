/*
 * Posts a dismissible inbox-style forecast notification. Its title depends on the Weather isDay
 * flag, and its lines show the detail text and a clothing tip. notify is the public entry and
 * delegates to the private builder. The builder creates the channel on API 26 and above, fills in
 * the notification, and posts it under Notify_Id. Tapping the notification opens
 * NotifyClickActivity.
 */
package com.mm.weather.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.mm.weather.R;
import com.mm.weather.activity.NotifyClickActivity;

public class DetailWeatherNotifyUtil {
    static final String NOTIFICATION_CHANNEL_ID = "weather_detail_notification";
    /**
     * This differs from ForegroundService's 10001, so this notification and the service
     * notification can be shown together.
     */
    public final static int Notify_Id = 10002;
    public static boolean serviceIsLive;

    public static String sDressTip;

    private static void createWeatherDetailNotification(Context context,Weather weather){

        NotificationManager nManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel creation is skipped below API 26, where channels do not exist.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "天气详情", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Channel description");
            if(nManager != null) {
                nManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder  = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.weather_logo, 24);
        // Not ongoing and auto-cancelling, so the user can swipe it away and it clears when
        // tapped. setOnlyAlertOnce keeps reposts under the same id from alerting again.
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        try {
            // isDay "1" selects today's title and anything else selects tomorrow's. A null value
            // throws, and the catch logs it and posts nothing.
            String myDay = weather.getIsDay().equals("1") ? "今天天气预报" : "明天天气预报";
            builder.setContentTitle(myDay);
            builder.setContentIntent(getContentIntent(context));

            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            // Each addLine adds one row. A null dress tip is shown as the text null through string
            // concatenation.
            style.addLine(weather.getWeatherDetail()).addLine("穿衣建议："+weather.getDressTip());
            //设置Notification的 一行一行的文字
            builder.setStyle(style);
        } catch (Exception e) {
            Log.e("DetailWeatherNotifyUtil", "Failed to build detail notification", e);
            // Returning here skips the visibility setting and the notify call, so a failed build
            // leaves any earlier detail notification as it was.
            return;
        }

        // VISIBILITY_SECRET hides the notification on a secure lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);

        nManager.notify(Notify_Id,builder.build());
    }

    public static PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.mm.aweather.plus", NotifyClickActivity.class.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls share one PendingIntent.
        return android.app.PendingIntent.getActivity(context, 0, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public static void notify(Context context, Weather weather) {
        createWeatherDetailNotification(context, weather);
    }

}
