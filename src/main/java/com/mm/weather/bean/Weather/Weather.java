/*
 * Gathers alert, daily, hourly, minutely and realtime sections, a forecast_keypoint string and an
 * int primary into one serializable object. Each is stored and returned unchanged. Any rounding of
 * current values happens later in Realtime's getters, not here.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Weather implements Serializable {

    private Alert alert;
    private Daily daily;
    private String forecast_keypoint;
    private Hourly hourly;
    private Minutely minutely;
    /**
     * primary is a primitive, so an unset primary reads 0 rather than null.
     */
    private int primary;
    /**
     * Serializing a Weather also writes this Realtime and its nested objects, so each of their
     * field types must be Serializable or writing fails.
     */
    private Realtime realtime;

    public Alert getAlert() {
        return alert;
    }

    public Daily getDaily() {
        return daily;
    }

    public String getForecast_keypoint() {
        return forecast_keypoint;
    }

    public Hourly getHourly() {
        return hourly;
    }

    public Minutely getMinutely() {
        return minutely;
    }

    public int getPrimary() {
        return primary;
    }

    public Realtime getRealtime() {
        return realtime;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public void setDaily(Daily daily) {
        this.daily = daily;
    }

    public void setForecast_keypoint(String forecast_keypoint) {
        this.forecast_keypoint = forecast_keypoint;
    }

    public void setHourly(Hourly hourly) {
        this.hourly = hourly;
    }

    public void setMinutely(Minutely minutely) {
        this.minutely = minutely;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }

    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
    }
}
