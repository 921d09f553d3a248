/*
 * Bundles a CaiYWeatherBean.Data with the province, city, street, code and latitude/longitude
 * strings it belongs to. The constructor sets every field, and each field has a plain getter and
 * setter, so the event can still be changed after it is created. Unlike WeatherCaiYunDataEvent,
 * the street is kept even when it equals the city.
 */
package com.mm.weather.event;

import com.mm.weather.bean.CaiYWeatherBean;

public class NotificationCaiYunDataEvent {

    private String mCity;
    private String mCode;
    private String mLat;
    private String mLon;

    private CaiYWeatherBean.Data mData;

    private String mProvince;
    private String mStreet;

    /**
     * Arguments run data, province, city, street, code, lat, lon. Latitude and longitude are
     * stored as unparsed strings.
     */
    public NotificationCaiYunDataEvent(CaiYWeatherBean.Data data, String province, String city, String street, String code, String lat, String lon) {
        mData = data;
        mCity = city;
        mProvince = province;
        mStreet = street;
        mCode = code;
        mLat = lat;
        mLon = lon;
    }

    /**
     * Returns the same field as getmData, so the two getters are interchangeable.
     */
    public CaiYWeatherBean.Data getWeather() {
        return mData;
    }

    public String getmCity() {
        return mCity;
    }

    public String getmCode() {
        return mCode;
    }

    public CaiYWeatherBean.Data getmData() {
        return mData;
    }

    public String getmLat() {
        return mLat;
    }

    public String getmLon() {
        return mLon;
    }

    public String getmProvince() {
        return mProvince;
    }

    public String getmStreet() {
        return mStreet;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }

    public void setmData(CaiYWeatherBean.Data mData) {
        this.mData = mData;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }

    public void setmLon(String mLon) {
        this.mLon = mLon;
    }

    public void setmProvince(String mProvince) {
        this.mProvince = mProvince;
    }

    public void setmStreet(String mStreet) {
        this.mStreet = mStreet;
    }
}
