/*
 * Decides which weather notifications show: update reads the notification switch and either starts
 * ForegroundService with the weather or cancels both notifications and stops that service.
 * sendBroadcast then handles the detail notification, skipping it once a stored date shows it was
 * posted today, and posting it only inside the morning or evening window.
 */
package com.mm.weather.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mm.common.utils.Constants;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.SharedPreferencesUtils;

/**
 * 天气通知管理类
 */
public class WeatherNotificationManager {
    Context context;

    public WeatherNotificationManager(Context context) {
        this.context = context;
    }

    private boolean hasShowToday() {
        String showDate = SharedPreferencesUtils.getInstance().getString(Constants.SharePreferenceKey.HAS_SHOW_DETAIL_WEATHER_NOTIFY);
        // When nothing was stored, the value differs from today, so this is false.
        boolean todayShown = DateUtil.getCurrentYMD().equals(showDate);
        return todayShown;
    }

    private boolean isShowTime() {
        String currHM = DateUtil.getCurrentHM();
        // String comparison follows clock order for zero-padded HH:mm text; bounds are exclusive,
        // so 07:30 and 20:59 qualify but 06:00, 09:00 and 18:00 do not.
        return (currHM.compareTo("06:00") > 0 && currHM.compareTo("09:00") < 0) ||
                (currHM.compareTo("18:00") > 0 && currHM.compareTo("21:00") < 0);
    }

    private void sendBroadcast(boolean hasWeatherInfo, final Weather weather) {
        if (hasWeatherInfo) {
            ForegroundService.startService(context, weather);
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(ForegroundService.Notify_Id);
            notificationManager.cancel(DetailWeatherNotifyUtil.Notify_Id);
            ForegroundService.stopService(context);
        }

        // Runs even when the main notification was just cancelled; with null weather nothing new
        // is posted.
        boolean enableDetailNotify = SharedPreferencesUtils.getInstance().getBoolean(Constants.ENABLE_DETAIL_WEATHER_NOTIFICATION, true);
        if (enableDetailNotify) {
            boolean hasShowToday = hasShowToday();
            if (hasShowToday) {
                return;
            }

            boolean hasWeatherDetails = weather != null && !TextUtils.isEmpty(weather.getWeatherDetail()) && !TextUtils.isEmpty(weather.getDressTip());
            if (hasWeatherDetails && isShowTime()) {
                // The date is stored only when the delayed post runs, 8 seconds later on the main
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DetailWeatherNotifyUtil.notify(context, weather);
                        SharedPreferencesUtils.getInstance().putString(Constants.SharePreferenceKey.HAS_SHOW_DETAIL_WEATHER_NOTIFY, DateUtil.getCurrentYMD());
                    }
                }, 8000);
            }
        } else {
            // Turning the detail switch off also removes a detail notification already showing.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(DetailWeatherNotifyUtil.Notify_Id);
        }
    }

    public static void update(Context context, Weather weather) {
        WeatherNotificationManager notificationManager = new WeatherNotificationManager(context);
        boolean enableNotification = SharedPreferencesUtils.getInstance().getBoolean(Constants.ENABLE_NOTIFICATION, true);
        if (enableNotification) {
            notificationManager.sendWeather(weather);
        } else {
            notificationManager.cancelNotification();
        }
    }

    public void cancelNotification() {
        sendBroadcast(false, null);
    }

    public void sendWeather(Weather weather) {
        sendBroadcast(true, weather);
    }

}
