/*
 * Pairs a date string with Sunrise and Sunset objects; setters store and getters return the same
 * references unchecked, so unset parts stay null.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Astro implements Serializable {
    private String date;
    private Sunrise sunrise;
    private Sunset sunset;

    public String getDate() {
        return date;
    }

    public Sunrise getSunrise() {
        return sunrise;
    }

    public Sunset getSunset() {
        return sunset;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSunrise(Sunrise sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(Sunset sunset) {
        this.sunset = sunset;
    }
}
