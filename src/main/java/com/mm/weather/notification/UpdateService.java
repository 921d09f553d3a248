/*
 * Started service that runs one weather update per start request. handleCommand reads the extras
 * built by getUpdateServiceIntent, removes location updates tied to the start Intent, rebooks the
 * outside-ad and notification timers, then runs WeatherUpdater and stops itself when its callback
 * fires. startIntent is shared by handleCommand, removeLocationUpdates and onDestroy, and is
 * written under synchronized(this).
 */
package com.mm.weather.notification;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.mm.common.utils.LogUtils;
import com.mm.weather.utils.TimerTaskUtil;

/*
执行天气更新的服务
 */

public class UpdateService extends Service {

    public static String ACTION_START_UPDATE_SERVICE = "com.mm.aweather.plus.ACTION_START_UPDATE_SERVICE";
    public static String ACTION_START_MAIN_ACTIVITY = "com.mm.aweather.plus.ACTION_START_MAIN_ACTIVITY";
    public static String EXTRA_FORCE = "force";
    public static String EXTRA_VERBOSE = "verbose";
    public static String EXTRA_FIRST = "first";

    private static final String APP_PACKAGE_NAME = "com.mm.aweather.plus";

    /**
     * Sets this app's package so the action-only Intent resolves only here; mData travels as a
     * Parcelable extra and may be null.
     */
    public static Intent getUpdateServiceIntent(Context context, NotificationWeatherBean mData, boolean verbose, boolean force, boolean first) {
        Intent i = new Intent(ACTION_START_UPDATE_SERVICE);
        i.setPackage(APP_PACKAGE_NAME);
        i.putExtra("mData", mData);
        i.putExtra(UpdateService.EXTRA_VERBOSE, verbose);
        i.putExtra(UpdateService.EXTRA_FORCE, force);
        i.putExtra(UpdateService.EXTRA_FIRST, first);
        return i;
    }

    Intent startIntent;
    private boolean isBeingStopped = false;

    private void handleCommand(Intent intent, int startID) {
        boolean verbose, force, first;
        NotificationWeatherBean mData = null;
        try {
            synchronized (this) {
                startIntent = intent;
                verbose = false;
                force = false;
                // A null Intent leaves verbose and force false, first true and mData null.
                first = true;
                if (intent != null) {
                    verbose = intent.getBooleanExtra(EXTRA_VERBOSE, false);
                    // With no force extra, force is true only when the Intent carries a
                    // location-changed key, that is, it came from a location update.
                    force = intent.getBooleanExtra(EXTRA_FORCE, intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED));
                    first = intent.getBooleanExtra(EXTRA_FIRST, true);
                    // Android 13 added the typed getParcelableExtra; older versions use the
                    // untyped one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        mData = intent.getParcelableExtra("mData", NotificationWeatherBean.class);
                    } else {
                        mData = intent.getParcelableExtra("mData");
                    }
                }
            }
            
            try {
                removeLocationUpdates();
            } catch (Exception e) {
                LogUtils.fungLog("移除位置更新失败: " + e.getMessage());
            }
            LogUtils.println("update方法里开启第一次--->" + mData);
            
            try {
                // The timers are rebooked on each start request, before the update runs.
                TimerTaskUtil.getInstance().scheduleOutsideAd(false);
                TimerTaskUtil.getInstance().scheduleWeatherUpdateNotify(false);
            } catch (Exception e) {
                LogUtils.fungLog("定时任务设置失败: " + e.getMessage());
            }
            
            final int stopStartID = startID;
            try {
                WeatherUpdater u = new WeatherUpdater(this);
                u.update(mData, verbose, force, first, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // stopSelfResult runs on its own thread and stops the service only if
                            // stopStartID is still the newest start id, so a start request that
                            // arrived meanwhile keeps it alive.
                            Thread stopThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        stopSelfResult(stopStartID);
                                    } catch (Exception e) {
                                        LogUtils.fungLog("停止服务失败: " + e.getMessage());
                                    }
                                }
                            });
                            stopThread.start();
                        } catch (Exception e) {
                            LogUtils.fungLog("停止服务失败: " + e.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.fungLog("更新天气失败: " + e.getMessage());
                // If creating or starting the updater throws, this start id is released at once.
                stopSelf(startID);
            }
        } catch (Exception e) {
            LogUtils.fungLog("服务运行异常: " + e.getMessage());
            e.printStackTrace();
            stopSelf(startID);
        }
    }

    public PendingIntent getPendingIntent(Intent i) {
        // Request code 0 with an equal Intent yields the same PendingIntent, which is what
        // removeUpdates matches on; a null Intent falls back to a default update Intent.
        return PendingIntent.getService(this, 0, i == null ? getUpdateServiceIntent(this, null, false, false, false) : new Intent(i),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtils.fungLog("UpdateService onDestroy");
        isBeingStopped = true;
        try {
            synchronized (this) {
                try {
                    removeLocationUpdates();
                } catch (Exception e) {
                    LogUtils.fungLog("服务销毁时移除位置更新失败: " + e.getMessage());
                }
                startIntent = null;
            }
        } catch (Exception e) {
            LogUtils.fungLog("服务销毁时异常: " + e.getMessage());
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        handleCommand(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand(intent, startId);
        // Not sticky: after the process is killed, the system does not recreate the service on its
        // own.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtils.fungLog("UpdateService onTaskRemoved");
        try {
            removeLocationUpdates();
        } catch (Exception e) {
            LogUtils.fungLog("任务移除时清理资源失败: " + e.getMessage());
        }
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    public void removeLocationUpdates() {
        // Only logs when this start came from a location update; removal below runs either way.
        if (startIntent != null && startIntent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
            Log.d("mmb", "location updated");
        }
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(getPendingIntent(startIntent));
            }
        } catch (Exception e) {
            LogUtils.fungLog("移除位置更新异常: " + e.getMessage());
        }
    }
}
