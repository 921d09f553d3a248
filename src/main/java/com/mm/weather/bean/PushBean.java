/*
 * Serializable holder for six strings. The fields are public, so besides the constructors, direct
 * field access is the only way to change them.
 */
package com.mm.weather.bean;

import java.io.Serializable;

public class PushBean implements Serializable {
    public String title;
    public String text;
    public String url;
    public String activity;
    public String province;
    public String city;

    public PushBean() {

    }

    public String getActivity() {
        return activity;
    }
    public String getCity() {
        return city;
    }
    public String getProvince() {
        return province;
    }


    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
    /**
     * All six parameters are Strings, so passing them in the wrong order compiles silently. The
     * no-argument constructor instead leaves every field null.
     */
    public PushBean(String title, String text, String url, String activity, String province, String city) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.activity = activity;
        this.province = province;
        this.city = city;
    }
}
