package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One day's cloud cover, a fraction from 0 to 1.
 */
public class Cloudrate implements Serializable {

    private String avg;

    /**
     * The average in whole percent, cut rather than rounded: "0.634" gives "63".
     */
    public String getAvgFormat() {
        return String.valueOf(new BigDecimal(avg).movePointRight(2).intValue());
    }
}
