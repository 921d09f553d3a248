/*
 * Holds the nearby stations as a list of Sub entries, each with name, AQI and coordinates kept as
 * strings, so a reader has to parse any number itself. Only getters exist, and getSub returns the
 * stored list itself, null included.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/**
 * Air monitoring stations near the place.
 */
public class Airstations implements Serializable {

    private List<Sub> sub;

    public List<Sub> getSub() {
        return sub;
    }

    /**
     * One station: name, AQI (an integer) and position.
     */
    public static class Sub implements Serializable {

        private String station;
        private String aqi;
        private String latitude;
        private String longitude;

        public String getStation() {
            return station;
        }

        public String getAqi() {
            return aqi;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
