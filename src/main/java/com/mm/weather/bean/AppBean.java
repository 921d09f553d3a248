package com.mm.weather.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app as collected by AppCollectHelper: label, package, icon, APK size in bytes and
 * version name.
 */
public class AppBean {

    private String name;
    private String packName;
    public Drawable icon;
    private long size;
    private String versionName;

    public AppBean(String name, String packName, Drawable icon, long size, String versionName) {
        this.name = name;
        this.packName = packName;
        this.icon = icon;
        this.size = size;
        this.versionName = versionName;
    }

    public String getName() {
        return name;
    }

    public String getPackName() {
        return packName;
    }
}
