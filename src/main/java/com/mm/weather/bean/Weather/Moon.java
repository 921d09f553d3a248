/*
 * Holds a response made of an error string and a nested Result with eight string fields. Each
 * field is stored and returned unchanged by plain getters and setters. Both classes implement
 * Serializable, so a Moon and the Result it references can be written and read back through Java
 * serialization.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Moon implements Serializable {

    /**
     * Nothing here relates error to result, so either may be set while the other stays null.
     */
    private String error;
    private Result result;

    public String getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static, so a Result can be created on its own without an enclosing Moon instance.
     */
    public static class Result implements Serializable {

        /**
         * All eight fields are kept as raw strings and no getter parses or trims them, so their
         * formats are whatever the setters received.
         */
        private String url;
        private String lon;
        private String lat;
        private String day;
        private String rise;
        private String down;
        private String nongli;
        private String xiang;

        public String getUrl() {
            return url;
        }

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }

        public String getDay() {
            return day;
        }

        public String getRise() {
            return rise;
        }

        public String getDown() {
            return down;
        }

        public String getNongli() {
            return nongli;
        }

        public String getXiang() {
            return xiang;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setRise(String rise) {
            this.rise = rise;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public void setNongli(String nongli) {
            this.nongli = nongli;
        }

        public void setXiang(String xiang) {
            this.xiang = xiang;
        }
    }
}
