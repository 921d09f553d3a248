package com.mm.common.utils;

import android.util.DisplayMetrics;

import com.mm.base.base.BaseApplication;

/**
 * dp/px conversion and screen size on the application's display metrics.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
