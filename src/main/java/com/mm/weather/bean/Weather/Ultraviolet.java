package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * Ultraviolet index, read as its description such as "强".
 */
public class Ultraviolet implements Serializable {

    private String desc;

    public String getDesc() {
        return desc;
    }
}
