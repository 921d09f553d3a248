package com.mm.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mm.base.base.BaseApplication;

/**
 * App channel and version helpers.
 */
public class Common_Utils {

    /**
     * The manifest meta-data value under key (the channel, e.g. "1001"), or "" when absent.
     */
    public static String getAppChannel(String key) {
        try {
            Context context = BaseApplication.getContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // A numeric value is stored as a number, so it is read as an Object.
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The app's versionName, or "" when it can't be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The versionCode as text, or "-1" when unknown.
     */
    public static String getAppVersonCode(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return "-1";
        }
        return String.valueOf(packageInfo.versionCode);
    }

    /**
     * A month or day as two digits, e.g. 3 gives "03".
     */
    public static String reap(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
