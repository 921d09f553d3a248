/*
 * Wraps a response with a payload of caller-chosen type T. DataBean, ListBean and HoursBean nest
 * as a list of ListBean records, each with its own list of HoursBean entries. The error, message
 * and data fields back the ApiResult accessors, and success means error equals 0. Every nested
 * class implements Serializable, so a DataBean tree can go through Java object serialization,
 * provided the values held in the two Object-typed fields are serializable too. The nested beans
 * change only through setters that store values as given, and their getters return stored
 * references rather than copies.
 */
package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.io.Serializable;
import java.util.List;

public class YellowBean3<T> extends ApiResult<T> implements Serializable {

    /**
     * These three fields are private and have no setters, so only the overrides below expose them.
     * An unset error stays at 0.
     */
    private T data;
    private int error;
    private String message;

    /**
     * Returns error unchanged, so getCode and isSuccess always agree: code 0 means success.
     */
    @Override
    public int getCode() {
        return error;
    }

    /**
     * The stored value is returned with T erased, so a mismatched T only surfaces as a
     * ClassCastException where the caller uses the value.
     */
    @Override
    public T getData() {
        return data;
    }

    /**
     * Returns message as stored, which is null when it was never set.
     */
    @Override
    public String getMsg() {
        return message;
    }

    /**
     * Any non-zero error, such as 1 or -1, makes this false. An error that was never set stays at
     * the int default 0 and reads as success.
     */
    @Override
    public boolean isSuccess() {
        return error == 0;
    }

    /**
     * Holds only the record list. getList returns null until a list is set.
     */
    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns the stored list reference, not a copy, so edits made through it change this
         * DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the list reference outright. The previous list is neither merged nor copied,
         * and passing null clears it.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of values. Most are strings stored verbatim; the three gregorian parts are
         * ints, holiday_desc and holiday_rest are untyped Objects, and hours nests HoursBean
         * entries.
         */
        public static class ListBean implements Serializable {

            /**
             * Only the first three fields are declared here. The remaining instance fields sit
             * below the accessors, and that position makes no difference to how they are stored.
             */
            private String bad_for;
            private String caishen;
            private String chong;

            public String getBad_for() {
                return bad_for;
            }

            public String getCaishen() {
                return caishen;
            }

            public String getChong() {
                return chong;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getCurrent() {
                return current;
            }

            public String getFestival() {
                return festival;
            }

            public String getFetal_god_divination() {
                return fetal_god_divination;
            }

            public String getFive_elements_day() {
                return five_elements_day;
            }

            public String getFive_elements_month() {
                return five_elements_month;
            }

            public String getFive_elements_year() {
                return five_elements_year;
            }

            public String getFushen() {
                return fushen;
            }

            public String getGanzhi_day() {
                return ganzhi_day;
            }

            public String getGanzhi_month() {
                return ganzhi_month;
            }

            public String getGanzhi_year() {
                return ganzhi_year;
            }

            public String getGood_for() {
                return good_for;
            }

            /**
             * Returns the int as stored. Because 0 is both the default and a possible stored
             * value, a record whose gregorian fields were never set reads as 0, 0, 0.
             */
            public int getGregorian_day() {
                return gregorian_day;
            }

            public int getGregorian_month() {
                return gregorian_month;
            }

            public int getGregorian_year() {
                return gregorian_year;
            }

            public String getHdjr() {
                return hdjr;
            }

            /**
             * Typed as Object, so the caller must check the runtime type before casting. Whatever
             * setHoliday_desc received, including null, comes back unchanged.
             */
            public Object getHoliday_desc() {
                return holiday_desc;
            }

            public String getHoliday_name() {
                return holiday_name;
            }

            /**
             * Like holiday_desc, this is an untyped value that needs an instanceof check before
             * use, and the record is serializable only if this value is.
             */
            public Object getHoliday_rest() {
                return holiday_rest;
            }

            /**
             * holiday_status is a String, so any status test must compare strings. Nothing here
             * maps it to a number or enum.
             */
            public String getHoliday_status() {
                return holiday_status;
            }

            /**
             * Returns the stored list itself, so adding or removing HoursBean entries through it
             * changes this record. It is null when no hours were set.
             */
            public List<HoursBean> getHours() {
                return hours;
            }

            public String getHours_good() {
                return hours_good;
            }

            /**
             * is_good, like is_leap and hours_good, is a String rather than a boolean, so callers
             * compare its text. No parsing happens here.
             */
            public String getIs_good() {
                return is_good;
            }

            public String getIs_leap() {
                return is_leap;
            }

            public String getIslamic_calendar() {
                return islamic_calendar;
            }

            public String getJie_qi_24() {
                return jie_qi_24;
            }

            public String getJishenyiqu() {
                return jishenyiqu;
            }

            /**
             * Kept as a String, like week_in_year. Any arithmetic on it needs an explicit parse
             * such as Integer.parseInt, which throws NumberFormatException on non-numeric text.
             */
            public String getJulian_day() {
                return julian_day;
            }

            public String getLiu_yao() {
                return liu_yao;
            }

            public String getLunar_day() {
                return lunar_day;
            }

            public String getLunar_month() {
                return lunar_month;
            }

            public String getLunar_year() {
                return lunar_year;
            }

            public String getMonth_type() {
                return month_type;
            }

            public String getPeng_zu_bai_ji() {
                return peng_zu_bai_ji;
            }

            public String getSeason() {
                return season;
            }

            public String getSha() {
                return sha;
            }

            public String getStar() {
                return star;
            }

            public String getTaishen() {
                return taishen;
            }

            public String getTwelve_gods() {
                return twelve_gods;
            }

            public String getWeek_day() {
                return week_day;
            }

            public String getWeek_in_year() {
                return week_in_year;
            }

            public String getXiongshen() {
                return xiongshen;
            }

            public String getXishen() {
                return xishen;
            }

            public String getZodiac_animal() {
                return zodiac_animal;
            }

            /**
             * The setters from here on store their argument unchanged, with no trimming, range
             * check or null check, so passing null simply clears the field.
             */
            public void setBad_for(String bad_for) {
                this.bad_for = bad_for;
            }

            public void setCaishen(String caishen) {
                this.caishen = caishen;
            }

            public void setChong(String chong) {
                this.chong = chong;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public void setFestival(String festival) {
                this.festival = festival;
            }

            public void setFetal_god_divination(String fetal_god_divination) {
                this.fetal_god_divination = fetal_god_divination;
            }

            public void setFive_elements_day(String five_elements_day) {
                this.five_elements_day = five_elements_day;
            }

            public void setFive_elements_month(String five_elements_month) {
                this.five_elements_month = five_elements_month;
            }

            public void setFive_elements_year(String five_elements_year) {
                this.five_elements_year = five_elements_year;
            }

            public void setFushen(String fushen) {
                this.fushen = fushen;
            }

            public void setGanzhi_day(String ganzhi_day) {
                this.ganzhi_day = ganzhi_day;
            }

            public void setGanzhi_month(String ganzhi_month) {
                this.ganzhi_month = ganzhi_month;
            }

            public void setGanzhi_year(String ganzhi_year) {
                this.ganzhi_year = ganzhi_year;
            }

            public void setGood_for(String good_for) {
                this.good_for = good_for;
            }

            /**
             * Accepts any int, such as 0 or 45. No check limits it to a valid day of the month.
             */
            public void setGregorian_day(int gregorian_day) {
                this.gregorian_day = gregorian_day;
            }

            /**
             * Also unchecked. Nothing here ties month and day together, so an impossible date such
             * as month 2, day 31 can be stored.
             */
            public void setGregorian_month(int gregorian_month) {
                this.gregorian_month = gregorian_month;
            }

            public void setGregorian_year(int gregorian_year) {
                this.gregorian_year = gregorian_year;
            }

            public void setHdjr(String hdjr) {
                this.hdjr = hdjr;
            }

            /**
             * Stores any object. A value that is not serializable here makes Java serialization of
             * the record fail with NotSerializableException.
             */
            public void setHoliday_desc(Object holiday_desc) {
                this.holiday_desc = holiday_desc;
            }

            public void setHoliday_name(String holiday_name) {
                this.holiday_name = holiday_name;
            }

            public void setHoliday_rest(Object holiday_rest) {
                this.holiday_rest = holiday_rest;
            }

            public void setHoliday_status(String holiday_status) {
                this.holiday_status = holiday_status;
            }

            /**
             * Keeps the caller's list reference rather than copying it, so later changes to that
             * list are seen by this record.
             */
            public void setHours(List<HoursBean> hours) {
                this.hours = hours;
            }

            public void setHours_good(String hours_good) {
                this.hours_good = hours_good;
            }

            public void setIs_good(String is_good) {
                this.is_good = is_good;
            }

            public void setIs_leap(String is_leap) {
                this.is_leap = is_leap;
            }

            public void setIslamic_calendar(String islamic_calendar) {
                this.islamic_calendar = islamic_calendar;
            }

            public void setJie_qi_24(String jie_qi_24) {
                this.jie_qi_24 = jie_qi_24;
            }

            public void setJishenyiqu(String jishenyiqu) {
                this.jishenyiqu = jishenyiqu;
            }

            public void setJulian_day(String julian_day) {
                this.julian_day = julian_day;
            }

            public void setLiu_yao(String liu_yao) {
                this.liu_yao = liu_yao;
            }

            public void setLunar_day(String lunar_day) {
                this.lunar_day = lunar_day;
            }

            public void setLunar_month(String lunar_month) {
                this.lunar_month = lunar_month;
            }

            public void setLunar_year(String lunar_year) {
                this.lunar_year = lunar_year;
            }

            public void setMonth_type(String month_type) {
                this.month_type = month_type;
            }

            public void setPeng_zu_bai_ji(String peng_zu_bai_ji) {
                this.peng_zu_bai_ji = peng_zu_bai_ji;
            }

            public void setSeason(String season) {
                this.season = season;
            }

            public void setSha(String sha) {
                this.sha = sha;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTaishen(String taishen) {
                this.taishen = taishen;
            }

            public void setTwelve_gods(String twelve_gods) {
                this.twelve_gods = twelve_gods;
            }

            public void setWeek_day(String week_day) {
                this.week_day = week_day;
            }

            public void setWeek_in_year(String week_in_year) {
                this.week_in_year = week_in_year;
            }

            public void setXiongshen(String xiongshen) {
                this.xiongshen = xiongshen;
            }

            public void setXishen(String xishen) {
                this.xishen = xishen;
            }

            public void setZodiac_animal(String zodiac_animal) {
                this.zodiac_animal = zodiac_animal;
            }

            private String constellation;
            private String current;
            private String festival;
            private String fetal_god_divination;
            private String five_elements_day;
            private String five_elements_month;
            private String five_elements_year;
            private String fushen;
            private String ganzhi_day;
            private String ganzhi_month;
            private String ganzhi_year;
            private String good_for;
            /**
             * The three gregorian parts are the only ints in ListBean. Every other scalar field is
             * a reference type, so only these default to 0 instead of null.
             */
            private int gregorian_day;
            private int gregorian_month;
            private int gregorian_year;
            private String hdjr;
            private Object holiday_desc;
            private String holiday_name;
            private Object holiday_rest;
            private String holiday_status;
            /**
             * HoursBean is Serializable, so the list's elements do not block serializing the
             * record. The list object itself must also be serializable.
             */
            private List<HoursBean> hours;
            private String hours_good;
            private String is_good;
            private String is_leap;
            private String islamic_calendar;
            private String jie_qi_24;
            private String jishenyiqu;
            private String julian_day;
            private String liu_yao;
            private String lunar_day;
            private String lunar_month;
            private String lunar_year;
            private String month_type;
            private String peng_zu_bai_ji;
            private String season;
            private String sha;
            private String star;
            private String taishen;
            private String twelve_gods;
            private String week_day;
            private String week_in_year;
            private String xiongshen;
            private String xishen;
            private String zodiac_animal;

            /**
             * One entry in a record's hours list. As in ListBean, most values are strings, and
             * hour_start and hour_end are the only ints.
             */
            public static class HoursBean implements Serializable {
                private String caixi;
                private String des;
                private String hour;

                public String getCaixi() {
                    return caixi;
                }

                public String getDes() {
                    return des;
                }

                /**
                 * hour is a String while hour_start and hour_end are ints, and nothing here keeps
                 * the text in step with the two numbers.
                 */
                public String getHour() {
                    return hour;
                }

                /**
                 * Returns 0 when never set, the same as a stored 0, so an unset entry reads as
                 * start 0 and end 0.
                 */
                public int getHour_end() {
                    return hour_end;
                }

                public String getHour_name() {
                    return hour_name;
                }

                /**
                 * No ordering is enforced. An entry may hold an hour_start greater than its
                 * hour_end, for example 23 and 1.
                 */
                public int getHour_start() {
                    return hour_start;
                }

                public String getJi() {
                    return ji;
                }

                public String getJishen() {
                    return jishen;
                }

                public String getJixiong() {
                    return jixiong;
                }

                public String getShafang() {
                    return shafang;
                }

                public String getShengxiao() {
                    return shengxiao;
                }

                public String getShi() {
                    return shi;
                }

                public String getShichen() {
                    return shichen;
                }

                public String getShike() {
                    return shike;
                }

                public String getWuxing() {
                    return wuxing;
                }

                public String getXingshen() {
                    return xingshen;
                }

                public String getXiongsha() {
                    return xiongsha;
                }

                public String getYi() {
                    return yi;
                }

                public String getZhengchong() {
                    return zhengchong;
                }

                /**
                 * As in ListBean, these setters store values verbatim with no validation.
                 */
                public void setCaixi(String caixi) {
                    this.caixi = caixi;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                /**
                 * Accepts any int, such as 24 or -1. No range check is made.
                 */
                public void setHour_end(int hour_end) {
                    this.hour_end = hour_end;
                }

                public void setHour_name(String hour_name) {
                    this.hour_name = hour_name;
                }

                /**
                 * Independent of setHour_end, so setting a start after the end is not rejected.
                 */
                public void setHour_start(int hour_start) {
                    this.hour_start = hour_start;
                }

                public void setJi(String ji) {
                    this.ji = ji;
                }

                public void setJishen(String jishen) {
                    this.jishen = jishen;
                }

                public void setJixiong(String jixiong) {
                    this.jixiong = jixiong;
                }

                public void setShafang(String shafang) {
                    this.shafang = shafang;
                }

                public void setShengxiao(String shengxiao) {
                    this.shengxiao = shengxiao;
                }

                public void setShi(String shi) {
                    this.shi = shi;
                }

                public void setShichen(String shichen) {
                    this.shichen = shichen;
                }

                public void setShike(String shike) {
                    this.shike = shike;
                }

                public void setWuxing(String wuxing) {
                    this.wuxing = wuxing;
                }

                public void setXingshen(String xingshen) {
                    this.xingshen = xingshen;
                }

                public void setXiongsha(String xiongsha) {
                    this.xiongsha = xiongsha;
                }

                public void setYi(String yi) {
                    this.yi = yi;
                }

                public void setZhengchong(String zhengchong) {
                    this.zhengchong = zhengchong;
                }

                /**
                 * Declared after the accessors. These are plain instance fields, just like caixi,
                 * des and hour above.
                 */
                private int hour_end;
                private String hour_name;
                private int hour_start;
                private String ji;
                private String jishen;
                private String jixiong;
                private String shafang;
                private String shengxiao;
                private String shi;
                private String shichen;
                private String shike;
                private String wuxing;
                private String xingshen;
                private String xiongsha;
                private String yi;
                private String zhengchong;

            }
        }
    }
}
