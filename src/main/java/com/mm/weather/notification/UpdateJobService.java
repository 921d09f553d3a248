/*
 * Runs a weather update when the job fires, with no data and all flags false, and reports the job
 * finished without retry once the updater calls back.
 */
package com.mm.weather.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class UpdateJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        WeatherUpdater u = new WeatherUpdater(UpdateJobService.this);
        u.update(null, false, false, false, new Runnable() {
            @Override
            public void run() {
                jobFinished(params, false);
            }
        });
        // True tells JobScheduler the work goes on after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
