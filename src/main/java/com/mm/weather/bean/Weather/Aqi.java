/*
 * Holds one day's Avg, Max and Min air-quality readings, keyed by a date string.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Aqi implements Serializable {
    private Avg avg;
    private String date;
    private Max max;
    private Min min;

    public Avg getAvg() {
        return avg;
    }

    public String getDate() {
        return date;
    }

    /**
     * Keeps the text before T, splits it on dashes and joins pieces two and three, so
     * yyyy-MM-ddTHH:mm becomes MM/dd. A null or dashless date throws inside the try, the error is
     * printed, and the raw date comes back.
     */
    public String getDateFormat() {
        try {
            String[] strings = date.split("T")[0].split("-");
            return strings[1] + "/" + strings[2];
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public Max getMax() {
        return max;
    }

    public Min getMin() {
        return min;
    }

    public void setAvg(Avg avg) {
        this.avg = avg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMax(Max max) {
        this.max = max;
    }

    public void setMin(Min min) {
        this.min = min;
    }
}
