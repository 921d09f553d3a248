/*
 * Runs one of two static handlers on WeatherFragment$WeatherView$8$1, passing only the captured
 * callback.
 */
package com.mm.weather.fragment;

/** Merged runnables dispatched from WeatherFragment$WeatherView$8$1: resetGettingData (on error / on result). */
public final class WeatherViewNestedRunnable implements Runnable {
    /**
     * Kind 0 selects the on-error reset; every other value selects the on-result reset.
     */
    public final int kind;
    public final WeatherFragment$WeatherView$8$1 callback;

    public WeatherViewNestedRunnable(WeatherFragment$WeatherView$8$1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        WeatherFragment$WeatherView$8$1 callback = this.callback;
        switch (kind) {
            case 0:
                WeatherFragment$WeatherView$8$1.resetGettingDataOnError(callback);
                return;
            default:
                WeatherFragment$WeatherView$8$1.resetGettingDataOnResult(callback);
                return;
        }
    }
}
