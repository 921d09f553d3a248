/*
 * Stores one cityCode as a LitePal model, so it can be saved through the inherited LitePalSupport
 * methods.
 */
package com.mm.weather.bean;

import org.litepal.crud.LitePalSupport;

public class RemoveCity extends LitePalSupport {
    public String cityCode;

    public RemoveCity(String cityCode) {
        this.cityCode = cityCode;
    }
}
