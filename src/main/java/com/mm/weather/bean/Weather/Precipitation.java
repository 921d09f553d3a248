/*
 * Holds one dated precipitation record. avg and min are int while max is double, so only max can
 * keep a fractional part, and all four values are returned as stored.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Precipitation implements Serializable {

    private int avg;
    private String date;
    private double max;
    private int min;

    public int getAvg() {
        return avg;
    }

    public String getDate() {
        return date;
    }

    public double getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
