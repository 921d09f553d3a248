/*
 * Pairs a CaiYWeatherBean.Data with the province, city, street and code it belongs to, exposed
 * through getters only.
 */
package com.mm.weather.event;

import com.mm.weather.bean.CaiYWeatherBean;

public class WeatherCaiYunDataEvent {

    private String mCity;
    private String mCode;

    private CaiYWeatherBean.Data mData;

    private String mProvince;
    private String mStreet;

    public WeatherCaiYunDataEvent(CaiYWeatherBean.Data data, String province, String city, String street, String code) {
        mData = data;
        mCity = city;
        mProvince = province;
        mStreet = street;
        // Blanks the street when it repeats the city: city "X" with street "X" gives street "".
        // The street must not be null, because equals is called on it; a null city is fine.
        if (street.equals(city)) {
            mStreet = "";
        }
        mCode = code;
    }

    public String getCity() {
        return mCity;
    }

    public String getCode() {
        return mCode;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getStreet() {
        return mStreet;
    }

    public CaiYWeatherBean.Data getWeather() {
        return mData;
    }
}
