/*
 * Holds one sunrise time string, returned unchanged by getTime.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * Time of sunrise, "HH:mm".
 */
public class Sunrise implements Serializable {

    private String time;

    public String getTime() {
        return time;
    }
}
