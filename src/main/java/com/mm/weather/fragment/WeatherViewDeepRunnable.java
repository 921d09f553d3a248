/*
 * Runs one of three static handlers on WeatherFragment$WeatherView$8$1$1, handing each only the
 * callback object captured at construction.
 */
package com.mm.weather.fragment;

/** Merged runnables dispatched from WeatherFragment$WeatherView$8$1$1: hideLoading / resetGettingData paths. */
public final class WeatherViewDeepRunnable implements Runnable {
    /**
     * Kinds 0 and 1 pick their own handlers; any other value, not only 2, calls
     * resetGettingDataOnErrorCallback.
     */
    public final int kind;
    public final WeatherFragment$WeatherView$8$1$1 callback;

    public WeatherViewDeepRunnable(WeatherFragment$WeatherView$8$1$1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        WeatherFragment$WeatherView$8$1$1 callback = this.callback;
        switch (kind) {
            case 0:
                WeatherFragment$WeatherView$8$1$1.hideLoadingAfterResult(callback);
                return;
            case 1:
                WeatherFragment$WeatherView$8$1$1.resetGettingDataAfterResult(callback);
                return;
            default:
                WeatherFragment$WeatherView$8$1$1.resetGettingDataOnErrorCallback(callback);
                return;
        }
    }
}
