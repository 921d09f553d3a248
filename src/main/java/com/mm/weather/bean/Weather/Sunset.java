/*
 * Holds one sunset time string, returned unchanged by getTime.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * Time of sunset, "HH:mm".
 */
public class Sunset implements Serializable {

    private String time;

    public String getTime() {
        return time;
    }
}
