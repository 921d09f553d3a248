/*
 * Runs when the Mob guard SDK reports the app active. It shows a toast in debug builds, logs the
 * event, restarts the weather update service and reschedules both the weather-update notification
 * and the outside-ad timers through the shared TimerTaskUtil instance.
 */
package com.mm.weather.mobsdk;

import android.content.Context;

import com.mm.common.utils.LogUtils;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.utils.TimerTaskUtil;
import com.mm.weather.utils.WeatherUtil;
import com.mob.guard.OnAppActiveListener;

/**
 * Des：Mob唤醒
 */
public class AppActiveListener implements OnAppActiveListener {
    private static final String TAG = "AppActiveListener";

    @Override
    public void onAppActive(Context paramContext, int paramInt) {
        if (LogUtils.isDebug) {
            ToastUitl.showLong("mob 拉起来了~");
        }
        LogUtils.fungLog("mob  onAppActive");
        WeatherUtil.startUpdateService(paramContext, null, true, false);
        TimerTaskUtil.getInstance().scheduleWeatherUpdateNotify(true);
        TimerTaskUtil.getInstance().scheduleOutsideAd(true);
    }
}
