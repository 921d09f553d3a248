/*
 * Same shape as Max: chn and usa strings with plain accessors, and no trimming of either value on
 * read.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Min  implements Serializable {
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
