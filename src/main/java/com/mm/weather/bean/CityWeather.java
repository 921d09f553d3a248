/*
 * LitePal model of a saved city with its last shown temperature and weather text. Within this
 * class, only setCode changes isLocated, so the located flag follows the code that was set last.
 */
package com.mm.weather.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A city the user keeps, stored as a LitePal row. detail holds the coordinate as "lon,lat";
 * isLocated is 1 for the located city, which lists first ("isLocated desc,id desc").
 */
public class CityWeather extends LitePalSupport {
    private String province;
    private String city;
    private String street;
    private String code;
    private String temperature;
    private String weather;
    private String detail;
    /**
     * Written only by setCode; there is no setter of its own.
     */
    private int isLocated;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        // The flag comes from the code's suffix: "xlocated" gives 1, while "x" or null gives 0.
        // Setting a code without the suffix later clears the flag.
        this.isLocated = code != null && code.endsWith("located") ? 1 : 0;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIsLocated() {
        return isLocated;
    }
}
