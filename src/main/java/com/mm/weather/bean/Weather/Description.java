/*
 * Holds chn and usa strings, returned exactly as stored; unlike Avg.getChn, nothing here trims at
 * a dot.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Description implements Serializable {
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
