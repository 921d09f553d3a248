package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * One day's visibility in km.
 */
public class Visibility implements Serializable {

    private String avg;

    /**
     * The average in whole km, cut at the dot: "24.13" gives "24".
     */
    public String getAvgFormat() {
        return avg.split("\\.")[0];
    }
}
