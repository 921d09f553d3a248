/*
 * Carries a chosen location to whoever receives it: place names, city code, an optional
 * coordinate, and a flag saying whether the receiver should close afterwards. Only the
 * seven-argument constructor sets the coordinate.
 */
package com.mm.weather.event;

public class AddNewCityEvent {

    public int selectedCity;
    public String province;
    public String city;
    public String street;
    public String cityCode;
    public String coordinate;
    public boolean needFinish;

    /**
     * Leaves coordinate null, so receivers must cope with a missing coordinate.
     */
    public AddNewCityEvent(int selectedCity, String province, String city, String street, String code, boolean needFinish) {
        this.selectedCity = selectedCity;
        this.province = province;
        this.city = city;
        this.street = street;
        this.cityCode = code;
        this.needFinish = needFinish;
    }

    /**
     * Same as the shorter form, but also stores the coordinate string.
     */
    public AddNewCityEvent(int selectedCity,String province, String city, String street, String code,String coordinate, boolean needFinish) {
        this.selectedCity = selectedCity;
        this.province = province;
        this.city = city;
        this.street = street;
        this.cityCode = code;
        this.needFinish = needFinish;
        this.coordinate=coordinate;
    }
}
