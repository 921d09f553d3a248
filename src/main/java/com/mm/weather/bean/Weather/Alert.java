/*
 * Carries weather alerts: a status string, typhoon text and URL strings, and a list of Content
 * entries. Each Content describes one alert through strings such as province, city, county, title
 * and description, plus a coordinate list and a publish timestamp. Both classes are plain
 * Serializable holders. Their setters store and their getters return the same references without
 * copying or checking, so a caller that mutates a returned content or latlon list changes the
 * stored list too.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

public class Alert implements Serializable {

    /**
     * Null until setContent is called; getContent then returns that same list.
     */
    private List<Content> content;
    private String status;
    private String typhoon_text;
    private String typhoon_url;

    public List<Content> getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getTyphoon_text() {
        return typhoon_text;
    }

    public String getTyphoon_url() {
        return typhoon_url;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTyphoon_text(String typhoon_text) {
        this.typhoon_text = typhoon_text;
    }

    public void setTyphoon_url(String typhoon_url) {
        this.typhoon_url = typhoon_url;
    }

    /**
     * Static nested, so a Content is created on its own, and serializing it does not drag an
     * enclosing Alert along.
     */
    public static class Content implements Serializable{
        private String adcode;
        private String alertId;
        private String city;
        private String code;
        private String county;
        private String description;
        /**
         * Holds Double objects, so elements may be null; the getter hands out this list itself.
         */
        private List<Double> latlon;
        private String location;
        private String province;
        /**
         * Primitive long, so it reads 0 until set rather than null; its unit is not fixed by this
         * class.
         */
        private long pubtimestamp;
        private String regionId;
        /**
         * Kept separate from status below; each has its own accessor pair, and neither is derived
         * from the other.
         */
        private String request_status;
        private String source;
        private String status;
        private String title;

        public String getAdcode() {
            return adcode;
        }

        public String getAlertId() {
            return alertId;
        }

        public String getCity() {
            return city;
        }

        public String getCode() {
            return code;
        }

        public String getCounty() {
            return county;
        }

        public String getDescription() {
            return description;
        }

        public List<Double> getLatlon() {
            return latlon;
        }

        public String getLocation() {
            return location;
        }

        public String getProvince() {
            return province;
        }

        public long getPubtimestamp() {
            return pubtimestamp;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRequest_status() {
            return request_status;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setAlertId(String alertId) {
            this.alertId = alertId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLatlon(List<Double> latlon) {
            this.latlon = latlon;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPubtimestamp(long pubtimestamp) {
            this.pubtimestamp = pubtimestamp;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRequest_status(String request_status) {
            this.request_status = request_status;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
