/*
 * Holds a whole day's sky code and also keeps the code-to-Chinese table. The table is static and
 * package-private, so the daytime and night classes share this one mapping through their
 * getChineseValue.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * Daily sky condition code of a whole day, such as "CLEAR_DAY" or "LIGHT_RAIN".
 */
public class Skycon implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    /**
     * A sky condition code in Chinese, the same table as WeatherUtil.skyconToChinese: unknown
     * codes read as "晴".
     */
    static String toChinese(String code) {
        // Codes not listed, CLEAR_DAY among them, fall to the default; partly cloudy by day and by
        // night both read 多云. The code must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (code) {
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "多云";
            case "CLOUDY":
                return "阴";
            case "LIGHT_HAZE":
                return "轻度雾霾";
            case "MODERATE_HAZE":
                return "中度雾霾";
            case "HEAVY_HAZE":
                return "重度雾霾";
            case "LIGHT_RAIN":
                return "小雨";
            case "MODERATE_RAIN":
                return "中雨";
            case "HEAVY_RAIN":
                return "大雨";
            case "STORM_RAIN":
                return "暴雨";
            case "LIGHT_SNOW":
                return "小雪";
            case "MODERATE_SNOW":
                return "中雪";
            case "HEAVY_SNOW":
                return "大雪";
            case "STORM_SNOW":
                return "暴雪";
            case "DUST":
                return "浮尘";
            case "SAND":
                return "沙尘";
            case "WIND":
                return "大风";
            case "FOG":
                return "雾";
            default:
                return "晴";
        }
    }
}
