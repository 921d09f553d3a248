/*
 * Holds one dated wind record split into max, min and avg parts. The nested Avg carries speed,
 * direction, a descriptive direction and speed levels. Its getSpeed drops the fractional part on
 * each read, while the stored value stays raw.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

public class Wind implements Serializable {

    private String date;
    private Max max;
    private Min min;
    private Avg avg;

    public Avg getAvg() {
        return avg;
    }

    public String getDate() {
        return date;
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

    /**
     * Has the same four fields as Realtime.Wind but is a distinct type, so an object of one cannot
     * be assigned to the other.
     */
    public static class Avg implements Serializable {

        private String speed;
        private String direction;
        private String speed_direction;
        private List<String> speed_level;

        public String getSpeed() {
            // Keeps the text before the first dot, so "12.8" gives "12". Unlike the temperature
            // getters, it does not turn "-0" into "0", and a null speed throws
            // NullPointerException.
            String[] s = speed.split("\\.");
            return s[0];
        }

        public String getDirection() {
            return direction;
        }

        public String getSpeed_direction() {
            return speed_direction;
        }

        public List<String> getSpeed_level() {
            return speed_level;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setSpeed_direction(String speed_direction) {
            this.speed_direction = speed_direction;
        }

        public void setSpeed_level(List<String> speed_level) {
            this.speed_level = speed_level;
        }
    }
}
