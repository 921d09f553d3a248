/*
 * Forwards a view click to one of three static handlers on ReportWeatherActivity, picked by an
 * integer fixed at construction, so one listener class can serve several views of the same
 * activity.
 */
package com.mm.weather.activity;

import android.view.View;

public final class ReportWeatherClickListener implements View.OnClickListener {
    public final ReportWeatherActivity activity;
    public final int type;

    public ReportWeatherClickListener(ReportWeatherActivity reportWeatherActivity, int i) {
        this.type = i;
        this.activity = reportWeatherActivity;
    }

    @Override
    public final void onClick(View view) {
        // type selects which of the activity's click handlers runs
        switch (this.type) {
            case 0:
                ReportWeatherActivity.handleFirstClick(this.activity, view);
                return;
            case 1:
                ReportWeatherActivity.handleSecondClick(this.activity, view);
                return;
            // Any type other than 0 or 1, including negative values, falls through to this default
            // handler.
            default:
                ReportWeatherActivity.handleDefaultClick(this.activity, view);
                return;
        }
    }
}
