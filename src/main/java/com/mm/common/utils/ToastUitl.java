/*
 * Shows toasts through the application context kept by BaseApplication, so callers need no Context
 * of their own. The resource-id overloads resolve the string first, and every overload ends in
 * show.
 */
package com.mm.common.utils;

import android.widget.Toast;

import com.mm.base.base.BaseApplication;

/**
 * Toasts shown on the application context.
 */
public class ToastUitl {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int strResId) {
        show(BaseApplication.getContext().getString(strResId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLong(int strResId) {
        show(BaseApplication.getContext().getString(strResId), Toast.LENGTH_LONG);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void show(String msg, int duration) {
        // This relies on BaseApplication's onCreate having run, since getContext is null before
        // then.
        Toast.makeText(BaseApplication.getContext(), msg, duration).show();
    }
}
