package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * One day's air pressure in Pa.
 */
public class Pressure implements Serializable {

    private String avg;

    public String getAvg() {
        return avg;
    }
}
