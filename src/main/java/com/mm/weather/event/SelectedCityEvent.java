/*
 * Describes a picked location by province, city, street, code and, optionally, a coordinate.
 * Values are set only at construction and read through getters.
 */
package com.mm.weather.event;

public class SelectedCityEvent {

    private String mCity;

    private String mProvince;
    private String mStreet;
    private String mCode;
    private String coordinate;


    /**
     * Arguments start with province, not with city as the fields do, so check the order at call
     * sites.
     */
    public SelectedCityEvent(String province, String city, String street, String code,String coordinate) {
        mCity = city;
        mProvince = province;
        mStreet = street;
        mCode = code;
        this.coordinate=coordinate;
    }


    public String getCity() {
        return mCity;
    }

    public String getCode() {
        return mCode;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getStreet() {
        return mStreet;
    }



    /**
     * This four-argument form leaves coordinate null, so getCoordinate returns null for events
     * built this way.
     */
    public SelectedCityEvent(String province, String city, String street, String code) {
        mCity = city;
        mProvince = province;
        mStreet = street;
        mCode = code;
    }
}
