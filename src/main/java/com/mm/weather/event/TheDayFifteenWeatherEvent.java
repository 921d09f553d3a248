/*
 * Carries one int index, marked Serializable and stored as given.
 */
package com.mm.weather.event;

import java.io.Serializable;

public class TheDayFifteenWeatherEvent implements Serializable {

    public int index;

    public TheDayFifteenWeatherEvent(int index) {
        this.index = index;
    }

}
