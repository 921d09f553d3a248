/*
 * Holds one day's temperature strings and reshapes them on read. Dates become month/day or the
 * plain date part, max and min become whole numbers, and avg is returned unchanged.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Temperature implements Serializable {

    private String date;
    private String max;
    private String min;
    private String avg;

    public String getAvg() {
        return avg;
    }

    public String getDate() {
        // Keeps the part before "T" and splits it on "-", so "YYYY-MM-DDThh:mm" gives "MM/DD". A
        // date with fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] s = date.split("T")[0].split("-");
        return s[1] + "/" + s[2];
    }

    public String getDateYMD() {
        return date.split("T")[0];
    }

    public String getMax() {
        // "-0.6" gives "-0", which becomes "0". "31.9" gives "31", since the fraction is dropped,
        // not rounded.
        String[] s = max.split("\\.");
        String m = s[0];
        if (m.equals("-0")){
            m = "0";
        }
        return m;
    }

    public String getMin() {
        String[] s = min.split("\\.");
        String m = s[0];
        if (m.equals("-0")){
            m = "0";
        }
        return m;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
