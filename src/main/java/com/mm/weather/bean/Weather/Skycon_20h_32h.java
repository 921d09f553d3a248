package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * Sky condition code of one day's night (20:00 to 08:00 next day).
 */
public class Skycon_20h_32h implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    /**
     * The code in Chinese, for example "LIGHT_RAIN" gives "小雨".
     */
    public String getChineseValue() {
        return Skycon.toChinese(value);
    }
}
