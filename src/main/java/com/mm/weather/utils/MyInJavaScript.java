package com.mm.weather.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The "jsBridge" object that pages in WebActivity call.
 */
public class MyInJavaScript {

    public interface H5Listener {
        /**
         * The page asks for a rewarded video; the result goes back to its
         * onRewardedVideoAdState(0|1).
         */
        void loadRewardedVideoAd(String type);
    }

    private final Activity activity;
    private final H5Listener listener;

    public MyInJavaScript(Activity activity, H5Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @JavascriptInterface
    public void loadRewardedVideoAd(String type) {
        if (listener != null && !activity.isFinishing()) {
            listener.loadRewardedVideoAd(type);
        }
    }
}
