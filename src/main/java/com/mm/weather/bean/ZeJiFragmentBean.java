/*
 * Wraps a response carrying a payload of caller-chosen type T, with DataBean describing one
 * record. Unlike the other wrappers here, it overrides only getData. getCode, getMsg and isSuccess
 * keep the ApiResult versions, which cannot see the private error and message fields, so callers
 * read those through getError and getMessage instead.
 */
package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

public class ZeJiFragmentBean<T> extends ApiResult<T> {

    private T data;
    private int error;
    private String message;

    @Override
    public T getData() {
        return data;
    }

    /**
     * Returns the raw error number without interpreting it. This class has no success test built
     * on it.
     */
    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The setters store values as given, so a bean built by hand can carry any error and message.
     */
    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Not Serializable, unlike the nested beans in YellowBean3. Each field has a plain getter and
     * setter with no range checks.
     */
    public static class DataBean {

        /**
         * Int fields default to 0 when never set. A DataBean left unfilled reports days 0 and a
         * gregorian date of 0/0/0, and a caller cannot tell that from stored zeros.
         */
        private int days;
        private int gregorian_day;
        private int gregorian_month;
        private int gregorian_year;
        /**
         * gzd, gzm, gzy, luck and the lunar values are kept as strings. Nothing here parses or
         * checks them.
         */
        private String gzd;
        private String gzm;
        private String gzy;
        private String luck;
        private String lunar_day;
        private String lunar_month;
        private String month_type;
        private String shengxiao;
        private String shiershen;
        private String xinxiu;
        private String zhishen;

        public int getDays() {
            return days;
        }

        /**
         * Any int is accepted, including negatives. No check ties it to the gregorian fields.
         */
        public void setDays(int days) {
            this.days = days;
        }

        public int getGregorian_day() {
            return gregorian_day;
        }

        public void setGregorian_day(int gregorian_day) {
            this.gregorian_day = gregorian_day;
        }

        public int getGregorian_month() {
            return gregorian_month;
        }

        public void setGregorian_month(int gregorian_month) {
            this.gregorian_month = gregorian_month;
        }

        public int getGregorian_year() {
            return gregorian_year;
        }

        public void setGregorian_year(int gregorian_year) {
            this.gregorian_year = gregorian_year;
        }

        public String getGzd() {
            return gzd;
        }

        public void setGzd(String gzd) {
            this.gzd = gzd;
        }

        public String getGzm() {
            return gzm;
        }

        public void setGzm(String gzm) {
            this.gzm = gzm;
        }

        public String getGzy() {
            return gzy;
        }

        public void setGzy(String gzy) {
            this.gzy = gzy;
        }

        public String getLuck() {
            return luck;
        }

        public void setLuck(String luck) {
            this.luck = luck;
        }

        public String getLunar_day() {
            return lunar_day;
        }

        public void setLunar_day(String lunar_day) {
            this.lunar_day = lunar_day;
        }

        public String getLunar_month() {
            return lunar_month;
        }

        public void setLunar_month(String lunar_month) {
            this.lunar_month = lunar_month;
        }

        public String getMonth_type() {
            return month_type;
        }

        public void setMonth_type(String month_type) {
            this.month_type = month_type;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public void setShengxiao(String shengxiao) {
            this.shengxiao = shengxiao;
        }

        public String getShiershen() {
            return shiershen;
        }

        public void setShiershen(String shiershen) {
            this.shiershen = shiershen;
        }

        public String getXinxiu() {
            return xinxiu;
        }

        public void setXinxiu(String xinxiu) {
            this.xinxiu = xinxiu;
        }

        public String getZhishen() {
            return zhishen;
        }

        public void setZhishen(String zhishen) {
            this.zhishen = zhishen;
        }
    }
}
