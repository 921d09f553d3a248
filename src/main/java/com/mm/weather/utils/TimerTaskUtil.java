package com.mm.weather.utils;

import android.app.KeyguardManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.mm.base.base.BaseApplication;
import com.mm.weather.notification.UpdateJobService;
import com.mm.weather.notification.UpdateOutsideAdJobService;
import com.mm.weather.notification.WeatherUpdater;

/**
 * Schedules the two background jobs: the weather notification update (UpdateJobService) and the
 * out-of-app page check (UpdateOutsideAdJobService). Each schedule replaces the pending job of the
 * same id.
 */
public class TimerTaskUtil {

    /**
     * The id OutsideAdUpdater reschedules its job under, so both replace the same job.
     */
    private static final int OUTSIDE_AD_JOB_ID = 6;
    private static final long OUTSIDE_AD_INTERVAL = 40000L;
    private static final long WEATHER_UPDATE_INTERVAL = 30 * 60 * 1000L;
    /**
     * How long past its earliest time a job may wait for the network before it runs anyway.
     */
    private static final long DEADLINE_SLACK = 8 * 60 * 1000L;

    private static volatile TimerTaskUtil instance;

    public static TimerTaskUtil getInstance() {
        if (instance == null) {
            synchronized (TimerTaskUtil.class) {
                if (instance == null) {
                    instance = new TimerTaskUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param now run as soon as possible; otherwise after the update interval
     */
    public void scheduleWeatherUpdateNotify(boolean now) {
        schedule(WeatherUpdater.JOB_ID, UpdateJobService.class, now ? 0 : WEATHER_UPDATE_INTERVAL);
    }

    /**
     * @param now run as soon as possible; otherwise after the check interval
     */
    public void scheduleOutsideAd(boolean now) {
        schedule(OUTSIDE_AD_JOB_ID, UpdateOutsideAdJobService.class, now ? 0 : OUTSIDE_AD_INTERVAL);
    }

    public void cancelAllTimers() {
        JobScheduler jobScheduler = getJobScheduler();
        jobScheduler.cancel(WeatherUpdater.JOB_ID);
        jobScheduler.cancel(OUTSIDE_AD_JOB_ID);
    }

    public static boolean isLockScreenOn() {
        KeyguardManager keyguardManager = (KeyguardManager) BaseApplication.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    private void schedule(int jobId, Class<?> service, long delay) {
        Context context = BaseApplication.getContext();
        JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context, service))
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay + DEADLINE_SLACK)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build();
        getJobScheduler().schedule(jobInfo);
    }

    private JobScheduler getJobScheduler() {
        return (JobScheduler) BaseApplication.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
