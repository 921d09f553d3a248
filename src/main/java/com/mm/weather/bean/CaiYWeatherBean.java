package com.mm.weather.bean;

import com.mm.weather.bean.Weather.Airstations;
import com.mm.weather.bean.Weather.Cyairtop;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Moon;
import com.mm.weather.bean.Weather.Weather;
import com.xuexiang.xhttp2.model.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper of the cyun weather answer, with the server keys error, message and data. data is
 * public because the callers read the field directly.
 */
public class CaiYWeatherBean<T> extends ApiResult<T> {

    public T data;
    private int error;
    private String message;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isSuccess() {
        return error == 0;
    }

    @Override
    public int getCode() {
        return error;
    }

    /**
     * One place's weather. Each part is present only when the request's type names it (for
     * example "weather_lifeindex_d40_cyairtop_cyairstations_moon"). The whole object is also
     * cached as JSON per city code, coordinate included.
     */
    public static class Data implements Serializable {

        private Weather weather;
        private D40 d40;
        private LifeIndex lifeindex;
        private Moon moon;
        /**
         * "lon,lat" of the request; set by the app, not by the server.
         */
        private String coordinate;
        private Cyairtop cyairtop;
        private Airstations cyairstations;
        /**
         * [0] longitude, [1] latitude.
         */
        private List<String> location;

        public Weather getWeather() {
            return weather;
        }

        public D40 getD40() {
            return d40;
        }

        public LifeIndex getLifeindex() {
            return lifeindex;
        }

        public Moon getMoon() {
            return moon;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public Cyairtop getCyairtop() {
            return cyairtop;
        }

        public Airstations getCyairstations() {
            return cyairstations;
        }

        public List<String> getLocation() {
            return location;
        }
    }
}
