/*
 * Runs one of three WeatherView actions chosen by kind. Kind 0 and the default case go through
 * static helpers that take the view, while kind 1 calls getDataFromNetwork on it directly.
 */
package com.mm.weather.fragment;

/** Runnables from WeatherFragment$WeatherView (refreshLoc / getDataFromNetwork / scrollTop). */
public final class WeatherViewTaskRunnable implements Runnable {
    /**
     * Kinds 0 and 1 have cases; any other value scrolls to the top.
     */
    public final int kind;
    public final WeatherFragment.WeatherView weatherView;

    public WeatherViewTaskRunnable(WeatherFragment.WeatherView weatherView, int kind) {
        this.kind = kind;
        this.weatherView = weatherView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        WeatherFragment.WeatherView weatherView = this.weatherView;
        switch (kind) {
            case 0:
                WeatherFragment.WeatherView.autoRefreshLocation(weatherView);
                return;
            case 1:
                weatherView.getDataFromNetwork();
                return;
            default:
                WeatherFragment.WeatherView.scrollToTop(weatherView);
                return;
        }
    }
}
