package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * Sky condition code of one day's daytime (08:00 to 20:00).
 */
public class Skycon_08h_20h implements Serializable {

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
