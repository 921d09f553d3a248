/*
 * Runs OutsideAdUpdater when its job fires; update also books the next job, so jobFinished asks
 * for no retry.
 */
package com.mm.weather.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class UpdateOutsideAdJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        OutsideAdUpdater updater = new OutsideAdUpdater(UpdateOutsideAdJobService.this);
        updater.update(new Runnable() {
            @Override
            public void run() {
                jobFinished(params, false);
            }
        });
        // True keeps the job open until the callback calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
