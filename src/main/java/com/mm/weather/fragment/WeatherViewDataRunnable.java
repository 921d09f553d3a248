/*
 * Delivers one Serializable payload to a WeatherView handler, cast to Daily for kind 0 and to
 * Hourly for any other kind.
 */
package com.mm.weather.fragment;

import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Hourly;

import java.io.Serializable;

/** Delivers daily or hourly data to WeatherFragment$WeatherView: onDailyDataReady / onHourlyDataReady. */
public final class WeatherViewDataRunnable implements Runnable {
    public final int kind;
    public final WeatherFragment.WeatherView weatherView;
    /**
     * Must be a Daily for kind 0 and an Hourly for any other kind, or the cast in run throws
     * ClassCastException.
     */
    public final Serializable data;

    public WeatherViewDataRunnable(WeatherFragment.WeatherView weatherView, Serializable data, int kind) {
        this.kind = kind;
        this.weatherView = weatherView;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        WeatherFragment.WeatherView weatherView = this.weatherView;
        Serializable data = this.data;
        switch (kind) {
            case 0:
                WeatherFragment.WeatherView.onDailyDataReady(weatherView, (Daily) data);
                return;
            default:
                WeatherFragment.WeatherView.onHourlyDataReady(weatherView, (Hourly) data);
                return;
        }
    }
}
