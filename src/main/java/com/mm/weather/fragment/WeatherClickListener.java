/*
 * Dispatches a click by kind to one of three static WeatherFragment handlers, passing the fragment
 * and the clicked view.
 */
package com.mm.weather.fragment;

import android.view.View;

/** Merged: (0) open location edit dialog; (1) back to weather view; (2) open city picker. */
public final class WeatherClickListener implements View.OnClickListener {
    /**
     * Kind 0 opens the location edit dialog and 1 goes back to the weather view; any other value,
     * not only 2, opens the city picker.
     */
    public final int kind;
    public final WeatherFragment fragment;

    public WeatherClickListener(WeatherFragment weatherFragment, int kind) {
        this.kind = kind;
        this.fragment = weatherFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        WeatherFragment weatherFragment = this.fragment;
        switch (kind) {
            case 0:
                WeatherFragment.openLocationEditDialog(weatherFragment, view);
                return;
            case 1:
                WeatherFragment.onBackToWeatherClick(weatherFragment, view);
                return;
            default:
                WeatherFragment.onPickCityClick(weatherFragment, view);
                return;
        }
    }
}
