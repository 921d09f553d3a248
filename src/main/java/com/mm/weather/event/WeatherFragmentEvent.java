/*
 * Passes a WeatherFragment to receivers by reference, so they get that same fragment object rather
 * than a copy.
 */
package com.mm.weather.event;

import com.mm.weather.fragment.WeatherFragment;

/**
 * 事件信息model
 */

public class WeatherFragmentEvent {

    public WeatherFragment weatherFragment;

    public WeatherFragmentEvent(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

}
