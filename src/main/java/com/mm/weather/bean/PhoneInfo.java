/*
 * Plain holder for five string values, each with a getter and setter that store the value as given
 * with no validation. Every field is null until set.
 */
package com.mm.weather.bean;

public class PhoneInfo {

    private String ＿51天气;
    private String 手机品牌;
    private String 手机型号;
    private String 系统版本;
    private String CPU;

    public String get＿51天气() {
        return ＿51天气;
    }

    public void set＿51天气(String ＿51天气) {
        this.＿51天气 = ＿51天气;
    }

    public String get手机品牌() {
        return 手机品牌;
    }

    public void set手机品牌(String 手机品牌) {
        this.手机品牌 = 手机品牌;
    }

    public String get手机型号() {
        return 手机型号;
    }

    public void set手机型号(String 手机型号) {
        this.手机型号 = 手机型号;
    }

    public String get系统版本() {
        return 系统版本;
    }

    public void set系统版本(String 系统版本) {
        this.系统版本 = 系统版本;
    }

    public String getCPU() {
        return CPU;
    }

    public void setCPU(String CPU) {
        this.CPU = CPU;
    }
}
