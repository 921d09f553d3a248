package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One day's relative humidity, a fraction from 0 to 1.
 */
public class Humidity implements Serializable {

    private String avg;

    /**
     * The average in whole percent, cut rather than rounded: "0.634" gives "63".
     */
    public String getAvgFormat() {
        return String.valueOf(new BigDecimal(avg).movePointRight(2).intValue());
    }
}
