/*
 * Runs one of two calls chosen by kind, casting target, firstArg and secondArg to the types that
 * call needs. Kind 0 delivers data to a WeatherView; any other value runs a PermissionInterceptor
 * pending task with an Activity and a ViewGroup.
 */
package com.mm.weather.fragment;

import android.app.Activity;
import android.view.ViewGroup;

import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.utils.PermissionInterceptor;

import java.util.List;

/** Runnable that, by kind, forwards its arguments to a WeatherView or a PermissionInterceptor handler. */
public final class ViewDataRunnable implements Runnable {
    /**
     * Any value but 0, not only 1, takes the permission path.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public ViewDataRunnable(int kind, Object target, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (kind) {
            case 0:
                // secondArg is cast to a raw List, so its element type is not checked here.
                WeatherFragment.WeatherView.onAstroDataReady((WeatherFragment.WeatherView) target, (CaiYWeatherBean.Data) firstArg, (List) secondArg);
                return;
            default:
                PermissionInterceptor.runPendingTask((PermissionInterceptor) target, (Activity) firstArg, (ViewGroup) secondArg);
                return;
        }
    }
}
