package com.mm.weather.notification;

import android.content.Context;
import android.text.TextUtils;

import com.mm.common.utils.Constants;
import com.mm.common.utils.LogUtils;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.TimerTaskUtil;
import com.mm.weather.utils.WeatherUtil;

import org.litepal.LitePal;

/**
 * Brings the weather notification up to date. A bean from the app is handed to
 * WeatherNotificationManager as it is. Without one, the notify city's weather is fetched and turned
 * into a bean by WeatherPresenter.updateNotification, which starts UpdateService with it.
 */
public class WeatherUpdater {

    /**
     * The id of the UpdateJobService job.
     */
    public static final int JOB_ID = 5;

    /**
     * Static so that only one fetch runs at a time across all instances.
     */
    private static final Object staticLock = new Object();
    private static boolean fetching = false;

    private final Context context;

    public WeatherUpdater(Context context) {
        this.context = context;
    }

    /**
     * @param verbose     log why a fetch failed
     * @param force       no effect: every call without a bean fetches
     * @param first       no effect
     * @param onCompleted run once the update is done or has failed; may be null
     */
    public void update(NotificationWeatherBean mData, boolean verbose, boolean force, boolean first, Runnable onCompleted) {
        if (mData != null) {
            WeatherNotificationManager.update(context, new Weather(mData));
            finish(onCompleted);
            return;
        }
        // Switched off: nothing to fetch, the manager only removes the notifications.
        if (!SharedPreferencesUtils.getInstance().getBoolean(Constants.ENABLE_NOTIFICATION, true)) {
            WeatherNotificationManager.update(context, null);
            finish(onCompleted);
            return;
        }
        final CityWeather city = getNotifyCity();
        if (city == null) {
            finish(onCompleted);
            return;
        }
        synchronized (staticLock) {
            if (fetching) {
                finish(onCompleted);
                return;
            }
            fetching = true;
        }
        WeatherUtil.getFirstCityWeather(city, new WeatherContract.GetWeatherDataCallback() {
            @Override
            public void onResult(CaiYWeatherBean.Data bean) {
                endFetch();
                try {
                    WeatherPresenter presenter = new WeatherPresenter();
                    presenter.mContext = context;
                    String street = city.getStreet() == null ? "" : city.getStreet();
                    presenter.updateNotification(new WeatherCaiYunDataEvent(bean, city.getProvince(), city.getCity(), street, city.getCode()));
                } catch (Exception e) {
                    if (verbose) {
                        LogUtils.fungLog("WeatherUpdater update failed: " + e.getMessage());
                    }
                }
                finish(onCompleted);
            }

            @Override
            public void onError() {
                endFetch();
                if (verbose) {
                    LogUtils.fungLog("WeatherUpdater fetch failed for " + city.getCode());
                }
                finish(onCompleted);
            }
        });
    }

    /**
     * The city chosen in the city manager, else the located city, else the last one added.
     */
    private CityWeather getNotifyCity() {
        String code = SharedPreferencesUtils.getInstance().getString("notifyCity", "");
        if (!TextUtils.isEmpty(code)) {
            CityWeather city = LitePal.where("code like ?", code).findFirst(CityWeather.class);
            if (city != null) {
                return city;
            }
        }
        return LitePal.order("isLocated desc,id desc").findFirst(CityWeather.class);
    }

    private static void endFetch() {
        synchronized (staticLock) {
            fetching = false;
        }
    }

    /**
     * Runs the caller's callback (a job calls jobFinished there), then schedules the next run.
     */
    private static void finish(Runnable onCompleted) {
        if (onCompleted != null) {
            onCompleted.run();
        }
        TimerTaskUtil.getInstance().scheduleWeatherUpdateNotify(false);
    }
}
