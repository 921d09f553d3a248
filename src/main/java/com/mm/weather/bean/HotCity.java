package com.mm.weather.bean;

/**
 * A city offered in the hot-city grid or in the search results. exist tells whether the user has
 * added it already.
 */
public class HotCity extends City {

    public boolean exist;

    public HotCity(String name, String province, String code, boolean exist) {
        super(name, province, "", code);
        this.exist = exist;
    }

    public HotCity(String name, String province, String street, String code) {
        super(name, province, street, code);
    }
}
