/*
 * Dispatches a click to one of seven static WeatherFragment.WeatherView handlers, passing the
 * stored WeatherView and the clicked view. Different buttons share this class by being given
 * different kinds.
 */
package com.mm.weather.fragment;

import android.view.View;

/** Click listener that forwards to one of the WeatherFragment.WeatherView click handlers, chosen by kind. */
public final class WeatherViewClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 5 have cases; any other value, negative or above 5, calls onRefreshClick, so a
     * new handler needs its own case before the default.
     */
    public final int kind;
    public final WeatherFragment.WeatherView weatherView;

    public WeatherViewClickListener(WeatherFragment.WeatherView weatherView, int kind) {
        this.kind = kind;
        this.weatherView = weatherView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        WeatherFragment.WeatherView weatherView = this.weatherView;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 call two separate voice handlers, not one method with a flag.
                WeatherFragment.WeatherView.onVoiceClick(weatherView, view);
                return;
            case 1:
                WeatherFragment.WeatherView.onVoiceClick2(weatherView, view);
                return;
            case 2:
                WeatherFragment.WeatherView.onArticleClick(weatherView, view);
                return;
            case 3:
                WeatherFragment.WeatherView.onAirClick(weatherView, view);
                return;
            case 4:
                WeatherFragment.WeatherView.onWeather40Click(weatherView, view);
                return;
            case 5:
                WeatherFragment.WeatherView.onSwitchLastTenDataClick(weatherView, view);
                return;
            default:
                WeatherFragment.WeatherView.onRefreshClick(weatherView, view);
                return;
        }
    }
}
