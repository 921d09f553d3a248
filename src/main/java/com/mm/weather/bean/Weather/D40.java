/*
 * Holds a status string and a list of Day entries, each carrying one day's forecast values as raw
 * strings plus a date string and a long timestamp. Day adds formatting getters. The temperature
 * ones cut off the decimal part. The date ones keep the text before T, and getDateSlash falls back
 * to getDateYMD when its split fails.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.ArrayList;

public class D40 implements Serializable {

    /**
     * Typed as ArrayList rather than List, so setDays accepts only that class or its subclasses.
     */
    private ArrayList<Day> days;
    private String status;

    public ArrayList<Day> getDays() {
        return days;
    }

    public String getStatus() {
        return status;
    }

    public void setDays(ArrayList<Day> days) {
        this.days = days;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so a Day is built without an enclosing D40.
     */
    public static class Day implements Serializable{

        private String cy_2MT;
        private String cy_CVPR;
        private String cy_LSPR;
        private String cy_NLWRT;
        private String cy_SKYCON;
        private String cy_SKYCONWORD;
        private String cy_TMAX;
        private String cy_TMIN;
        private String cy_date;
        /**
         * Primitive, so an unset value reads 0.
         */
        private long cy_timestamp;

        public String getCy_2MT() {
            return cy_2MT;
        }

        public String getCy_CVPR() {
            return cy_CVPR;
        }

        public String getCy_LSPR() {
            return cy_LSPR;
        }

        public String getCy_NLWRT() {
            return cy_NLWRT;
        }

        public String getCy_SKYCON() {
            return cy_SKYCON;
        }

        public String getCy_SKYCONWORD() {
            return cy_SKYCONWORD;
        }

        public String getCy_TMAX() {
            return cy_TMAX;
        }

        /**
         * Truncates toward zero at the dot, so 31.8 gives 31 and -2.5 gives -2; unlike
         * getCy_TMINFormat, -0.4 yields -0 here.
         */
        public String getCy_TMAXFormat() {
            return cy_TMAX.split("\\.")[0];
        }

        public String getCy_TMIN() {
            return cy_TMIN;
        }

        /**
         * Same truncation, then a -0 result (from e.g. -0.4) is mapped to 0 so zero shows no minus
         * sign; -3.9 gives -3.
         */
        public String getCy_TMINFormat() {
            String min = cy_TMIN.split("\\.")[0];
            return min.equals("-0") ? "0" : min;
        }

        public String getCy_date() {
            return cy_date;
        }

        public long getCy_timestamp() {
            return cy_timestamp;
        }


        public void setCy_2MT(String cy_2MT) {
            this.cy_2MT = cy_2MT;
        }

        public void setCy_CVPR(String cy_CVPR) {
            this.cy_CVPR = cy_CVPR;
        }

        public void setCy_LSPR(String cy_LSPR) {
            this.cy_LSPR = cy_LSPR;
        }

        public void setCy_NLWRT(String cy_NLWRT) {
            this.cy_NLWRT = cy_NLWRT;
        }

        public void setCy_SKYCON(String cy_SKYCON) {
            this.cy_SKYCON = cy_SKYCON;
        }

        public void setCy_SKYCONWORD(String cy_SKYCONWORD) {
            this.cy_SKYCONWORD = cy_SKYCONWORD;
        }

        public void setCy_TMAX(String cy_TMAX) {
            this.cy_TMAX = cy_TMAX;
        }

        public void setCy_TMIN(String cy_TMIN) {
            this.cy_TMIN = cy_TMIN;
        }

        public void setCy_date(String cy_date) {
            this.cy_date = cy_date;
        }

        public void setCy_timestamp(long cy_timestamp) {
            this.cy_timestamp = cy_timestamp;
        }

        /**
         * yyyy-MM-ddTHH:mm becomes MM/dd. When the date part has fewer than three dash pieces, the
         * error is printed and the yyyy-MM-dd part from getDateYMD is returned instead. A null
         * cy_date makes that fallback throw out of this method.
         */
        public String getDateSlash() {
            try {
                String[] strings = cy_date.split("T")[0].split("-");
                return strings[1] + "/" + strings[2];
            } catch (Exception e) {
                e.printStackTrace();
                return getDateYMD();
            }
        }
        /**
         * Everything before the first T, or the whole string when there is none; null throws.
         */
        public String getDateYMD() {
            return cy_date.split("T")[0];
        }

    }
}
