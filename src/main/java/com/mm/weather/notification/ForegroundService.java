/*
 * Runs a foreground service that keeps an ongoing weather notification on screen. When a module
 * config allows it, the service also listens for power, package and time broadcasts. onCreate
 * builds a bare notification and calls startForeground. Each onStartCommand then reads a Weather
 * from the intent, and notify rebuilds the RemoteViews and reposts under Notify_Id. The
 * notification and views are kept in static fields so the static notifyVoice can change the voice
 * image later, and serviceIsLive is set on start and cleared on destroy.
 */
package com.mm.weather.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.mm.common.utils.Constants;
import com.mm.common.utils.LogUtils;
import com.mm.common.utils.Misc;
import com.mm.weather.AppContext;
import com.mm.weather.R;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.NotifyClickActivity;
import com.mm.weather.event.UpdateTimeEvent;
import com.mm.weather.mobsdk.BatteryListener;
import com.mm.weather.modulectrl.ModuleCtrlConfig;
import com.mm.weather.utils.CommonUtils;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.TimerTaskUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ForegroundService extends Service {

    static final String NOTIFICATION_CHANNEL_ID = "weather_notification";

    /**
     * startForeground and notifyVoice both post under this id, so every update replaces the same
     * notification.
     */
    public final static int Notify_Id = 10001;
    static Notification notification;
    static RemoteViews views;

    public static boolean serviceIsLive;
    /**
     * Set when notify fails, and cleared there just before the service stops itself.
     */
    private boolean isException;
    private static final String TAG = "ForegroundService";

    private BatteryListener listener;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    private Notification createForegroundNotification(){

        NotificationManager nManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the same string used by BaseWeatherNotificationReceiver. Here the
        // channel gets default importance with its sound cleared.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "系统通知", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            channel.setSound(null, null);
            if(nManager != null) {
                nManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder  = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.weather_logo, 24);
        builder.setWhen(System.currentTimeMillis());
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        builder.setContentIntent(getContentIntent(this));
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        // Until notify attaches the custom layout, this notification carries only the icon and the
        // tap action.
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(TAG, "onCreate");

        // On API 26 and above, a service started with startForegroundService must call
        // startForeground promptly, so the bare notification is posted here before any weather
        // arrives.
        notification = createForegroundNotification();
        startForeground(Notify_Id,notification);

        // The battery listener is registered only when the config does not hide the module, and
        // onDestroy unregisters it only if it was set.
        if (!ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidCleanAd.Companion.getConfigData(),ModuleCtrlConfig.MidCleanAd.mid)) {
            listenPhone();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "onStartCommand");
        serviceIsLive = true;
        Weather weather = null;
        try {
            // A null intent throws here. weather then stays null, so notify ends in its catch path
            // and stops the service.
            weather = intent.getParcelableExtra(IntentParameters.EXTRA_WEATHER);
        } catch (Exception e) {
        }
        notify(ForegroundService.this, weather);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.e(TAG, "onDestroy");
        serviceIsLive = false;
        // Passing true also removes the notification.
        stopForeground(true);

        if (listener != null) {
            listener.unregister();
        }
        super.onDestroy();
    }

    public static void startService(Context context, Weather weather) {
        Intent intent = new Intent(context, ForegroundService.class);
        // The Weather travels as a Parcelable extra under IntentParameters.EXTRA_WEATHER and is
        // read back in onStartCommand.
        intent.putExtra(IntentParameters.EXTRA_WEATHER, weather);
        // On API 26 and above, startForegroundService pairs with the startForeground call made in
        // onCreate.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, ForegroundService.class));
    }

    public PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.mm.aweather.plus", NotifyClickActivity.class.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return android.app.PendingIntent.getActivity(context, 0, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Reads the views and notification left by the last notify; before that they are null, and the
     * exception is caught and printed. Unlike the receiver version, it creates no channel and
     * relies on the one made in onCreate.
     */
    public static void notifyVoice(Context context, Bitmap bitmap) {
        try {
            views.setImageViewBitmap(R.id.weather_voice_iv, bitmap);
            notification.contentView = views;
            NotificationManager nManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.notify(Notify_Id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notify(Context context, Weather weather) {

        // A new RemoteViews is built each time, so no settings from the previous weather carry
        // over.
        if (Misc.isXiaomiDevice()) {
            views = new RemoteViews(context.getPackageName(), R.layout.notification_weather_xiaomi);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.notification_weather);
        }
        // top_icon is hidden in this notification, while the receiver version leaves it as the
        // layout defines it.
        views.setViewVisibility(R.id.top_icon, View.GONE);
        try {
            // A null weather throws here and is handled by the catch below. An empty city posts
            // the layout with no weather text.
            if (!TextUtils.isEmpty(weather.getCity())) {
                LogUtils.fungLog("update weather notification---- citi name==" +weather.getCity());
                SharedPreferencesUtils.getInstance().putLong(Constants.SharePreferenceKey.UPDATE_WEATHER_NOTIFY_TIME, System.currentTimeMillis());

                views.setTextViewText(R.id.temperature_tv, weather.getLow()+"°C"+"～"+weather.getHigh()+"°C");
                views.setTextViewText(R.id.city, " "+weather.getCity());
                views.setTextViewText(R.id.weather_type_text, weather.getWeather_type());
                views.setTextViewText(R.id.current_temp, weather.getTempureture());
                if(weather.getAirQuality()!=null){
                    views.setTextViewText(R.id.air,weather.getAirQuality().replaceAll("污染",""));
                }
                views.setImageViewResource(R.id.weather_type,weather.getWeatherImg());


                // No tip-length check toggles the arrow view here, so the arrow stays as the
                // layout defines it.
                String weatherTip = weather.getWeatherTip();
                views.setTextViewText(R.id.weather_tip, weatherTip);


                String airQuality = weather.getAirQuality();
                if (!TextUtils.isEmpty(airQuality)) {
                    // The first marker found picks bg1 to bg5, and text with none of them gets
                    // bg6. Empty or null text leaves the default background.
                    if (airQuality.contains("优")) {
                        views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg1);
                    } else if (airQuality.contains("良")) {
                        views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg2);
                    } else if (airQuality.contains("轻度")) {
                        views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg3);
                    } else if (airQuality.contains("中度")) {
                        views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg4);
                    } else if (airQuality.contains("重度")) {
                        views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg5);
                    }else {
                        views.setInt(R.id.air, "setBackgroundResource", R.drawable.notification_air_bg6);
                    }
                }
                Intent intent = new Intent("com.mm.weather.ACTION_VOICE");
                intent.setClassName("com.mm.aweather.plus", "com.mm.weather.notification.PlayWeatherVoiceReceiver");
                intent.putExtra("city", weather.getCity());
                intent.putExtra("weatherVoice", weather.getWeatherVoice());
                // This uses the same action, target and request code 233 as the receiver version,
                // so both resolve to one PendingIntent, and FLAG_UPDATE_CURRENT leaves the latest
                // extras on it.
                PendingIntent voiceIntent = PendingIntent.getBroadcast(context, 233,intent, PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.voice_container, voiceIntent);
            }
        } catch (Exception e) {
            isException = true;
            e.printStackTrace();
        }

        // The views are attached even after a failure, so a partly filled layout is still shown
        // before the service stops.
        notification.contentView = views;
        // Calling startForeground again with the same id updates the notification already posted.
        startForeground(Notify_Id, notification);
        if (isException) {
            isException = false;
            // stopSelf ends the service, and onDestroy then removes the notification and
            // unregisters the listener.
            stopSelf();
        }
    }



    public boolean isLockScreenOn() {
        return TimerTaskUtil.isLockScreenOn();
    }

    private void listenPhone() {
        final Context context = ForegroundService.this;

        listener = new BatteryListener(context);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStatePowerConnected() {
                // nextInt(100) returns 0 to 99, so canShow is true for 51 to 99 (49 chances in
                // 100) and the battery is read for 0 to 50.
                boolean canShow = new Random().nextInt(100) > 50;
                if(LogUtils.isDebug) {
                    Toast.makeText(context, "onStatePowerConnected, random==" + canShow, Toast.LENGTH_SHORT).show();
                }

                if (!canShow) {
                    getSystemBattery(context);
                }
            }

            @Override
            public void onStatePowerDisconnected() {
                if(LogUtils.isDebug) {
                    Toast.makeText(context, "onStatePowerDisconnected", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStateOkay() {

            }

            @Override
            public void onStateLow() {

            }

            @Override
            public void onStateChanged() {

            }

            @Override
            public void onPackageChange() {
                if(LogUtils.isDebug) {
                    Toast.makeText(context, "onPackageChange", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTimeChange() {
                try {
                    Date date = new Date();
                    // HH gives the 24-hour hour, so a time of 14:05 yields 14.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH");
                    String timeHourSt = formatter.format(date);
                    int timeHour = Integer.parseInt(timeHourSt);
                    LogUtils.fungLog("timeHour ==" + timeHour);
                    // The event is posted only while MainActivity is on top and the lock-screen
                    // check returns false. Any exception, such as a parse failure, is swallowed.
                    if (CommonUtils.isActivityTop(MainActivity.class, AppContext.getAppContext())) {
                        if (isLockScreenOn()) {
                            return;
                        }
                        EventBus.getDefault().post(new UpdateTimeEvent(timeHour));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // Battery level in percent, read from the sticky battery broadcast
    private int getSystemBattery(Context context) {

        Intent intent = context.getApplicationContext()
                .registerReceiver(
                        null,
                        new IntentFilter(
                                Intent.ACTION_BATTERY_CHANGED)
                );
        // A null receiver registers nothing and only returns the current broadcast. The level is
        // scaled to percent with integer math: level 3 of scale 4 gives 300/4 = 75, and missing
        // extras default to 0 and 100.
        int battery = intent.getIntExtra("level", 0) * 100/ intent.getIntExtra("scale", 100);

        return battery;
    }
}
