/*
 * Serializable pair of chn and usa strings with plain accessors, matching the fields of
 * Realtime.Air_quality.Aqi but declared as a separate type.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Value implements Serializable {

    private String chn;
    private String usa;

    public String getChn() {
        return chn;
    }

    public String getUsa() {
        return usa;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    public void setUsa(String usa) {
        this.usa = usa;
    }
}
