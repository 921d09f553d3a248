/*
 * Runs one of four deferred tasks, chosen by the integer type, each a static call on a different
 * class. The object passed in is cast according to that type when run() executes, so the two must
 * match.
 */
package com.mm.weather.activity;

import com.mm.weather.bean.HotCity;

public final class ActivityTaskRunnable implements Runnable {

    // Selects which task is run; the target's type depends on it.
    public final int type;
    public final Object target;

    public ActivityTaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        // Type 1 expects a HotCity rather than an activity. Any value above 2 or below 0 runs the
        // widget-settings task.
        switch (i) {
            case 0:
                CleanAdActivity.hideScanViews((CleanAdActivity) obj);
                break;
            case 1:
                MainActivity.postAddNewCityEvent((HotCity) obj);
                break;
            case 2:
                WakeActivity.runWakeTasks((WakeActivity) obj);
                break;
            default:
                WidgetSettingActivity.openHelpIfCreated((WidgetSettingActivity) obj);
                break;
        }
    }
}
