package com.mm.base.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the running instance, so code without a Context of its own can
 * reach the application context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until the application's onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
