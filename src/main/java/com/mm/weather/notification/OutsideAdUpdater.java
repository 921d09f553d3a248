/*
 * Books a persisted JobScheduler job that runs UpdateOutsideAdJobService, then hands control to a
 * completion callback on a worker thread. update reschedules first, then uses the class-wide
 * staticLock and threadRunning flag so at most one worker thread is started at a time; if one is
 * already running, the callback runs at once on the caller's thread. The job service calls update
 * again, so each run books the next one while notifications are on.
 */
package com.mm.weather.notification;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.format.DateUtils;

import com.mm.common.utils.Constants;
import com.mm.common.utils.LogUtils;
import com.mm.weather.utils.SharedPreferencesUtils;

class OutsideAdUpdater implements Runnable {

    static final int API_KEY_FAILURE = 4;
    static final int QUERY_LOCATION = 3;
    static final int UNKNOWN_LOCATION = 2;
    static final int SUCCESS = 0;
    static final int FAILURE = 1;

    /**
     * Fixed job id; scheduling again with the same id replaces the pending job rather than adding
     * another.
     */
    static final int JOB_ID = 6;

    static final long JOB_DOWNLOAD_BYTES = 1024 * 4;
    static final long JOB_UPLOAD_BYTES = 1024 / 4;
    static final long JOB_DELAY = 480000L;
    static final long JOB_DURATION = 10 * DateUtils.SECOND_IN_MILLIS;
    /**
     * Minimum wait added to the trigger time; JOB_DELAY widens the deadline by eight more minutes.
     */
    static final long INTERVAL = 40000L;

    NotificationWeatherBean mData;
    // 完成回调
    Runnable onCompleted = new Runnable() {
        @Override
        public void run() {

        }
    };
    Exception updateError;
    boolean verbose = false;
    boolean force = false;
    boolean first = false;
    Location location;
    private final Context context;

    /**
     * Static so the guard covers every instance in the process.
     */
    private static final Object staticLock = new Object();
    static boolean threadRunning = false;

    public OutsideAdUpdater(Context c) {
        context = c;
    }

    public JobInfo getJobInfo(long triggerAtMillis) {
        long now = System.currentTimeMillis();
        // Example: update passes 100, so delay is 40100, far below the wall-clock now; delay
        // becomes now + 40000, jobDelay is 40000 ms and the deadline is 520000 ms.
        long delay = triggerAtMillis + INTERVAL;
        if (delay <= now)
            delay = now + INTERVAL;
        long jobDelay = delay - now;
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID,
                new ComponentName(context, UpdateOutsideAdJobService.class))
                .setMinimumLatency(jobDelay)
                .setOverrideDeadline(jobDelay + JOB_DELAY)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setRequiresBatteryNotLow(true);
            builder.setRequiresCharging(false);
        }
        return builder.build();
    }

    @Override
    public void run() {
        // Cleared before the callback so the next update call can start a new worker thread.
        synchronized (staticLock) {
            threadRunning = false;
        }
        try {
            onCompleted.run();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.fungLog("start EmptyActivity e=== " + e.getMessage());
            onCompleted.run();
        }
    }

    public void scheduleNextRun(long triggerAtMillis) {
        scheduleNextRunWithJobScheduler(triggerAtMillis);
    }

    public void scheduleNextRunWithJobScheduler(long triggerAtMillis) {
        JobInfo jobInfo = getJobInfo(triggerAtMillis);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfo);
        // With the notification switch off, cancelAll removes every JobScheduler job of the app,
        // the one just scheduled included.
        boolean enableNotification = SharedPreferencesUtils.getInstance().getBoolean(Constants.ENABLE_NOTIFICATION, true);
        if (enableNotification) {
            jobScheduler.schedule(jobInfo);
        } else {
            jobScheduler.cancelAll();
        }
    }

    public void update(Runnable onCompleted) {
        if (onCompleted != null)
            this.onCompleted = onCompleted;
        scheduleNextRun(100);
        synchronized (staticLock) {
            if (threadRunning) {
                this.onCompleted.run();
                return;
            }
            if (!threadRunning) {
                threadRunning = true;
                new Thread(this).start();
            }
        }
    }
}
