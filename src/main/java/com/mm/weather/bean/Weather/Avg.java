/*
 * Holds chn and usa readings as strings.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Avg implements Serializable {
    private String chn;
    private String usa;

    /**
     * Truncates at the first dot, so 85.6 gives 85; a null chn throws.
     */
    public String getChn() {
        return chn.split("\\.")[0];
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
