/*
 * Runs one of three static handlers on WeatherFragment$WeatherView$8, passing the callback object
 * captured at construction.
 */
package com.mm.weather.fragment;

/** Merged: (0) hide loading on error; (1) hide loading on result; (2) reset gettingData flag. */
public final class WeatherViewCallbackRunnable implements Runnable {
    /**
     * Kinds 0 and 1 pick their own handlers; any other value calls resetGettingData.
     */
    public final int kind;
    public final WeatherFragment$WeatherView$8 callback;

    public WeatherViewCallbackRunnable(WeatherFragment$WeatherView$8 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        WeatherFragment$WeatherView$8 callback = this.callback;
        // Each handler receives only the callback object, with no further arguments.
        switch (kind) {
            case 0:
                WeatherFragment$WeatherView$8.hideLoadingOnError(callback);
                return;
            case 1:
                WeatherFragment$WeatherView$8.hideLoadingOnResult(callback);
                return;
            default:
                WeatherFragment$WeatherView$8.resetGettingData(callback);
                return;
        }
    }
}
