/*
 * Stand-in for the CSJ ad SDK's entry point (the SDK is not served and needs its native parts):
 * init and start report started, and every ad load answers "no ad" through the listener's error
 * callback, posted to the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    static final int NO_AD = -1;
    static final String NO_AD_MSG = "no ad";

    private static boolean initialized;
    private static boolean started;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * This keeps neither argument and only sets the flag, unlike the real SDK, which initializes
     * itself from them.
     */
    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    /**
     * This always calls success at once on the caller's thread, while the real SDK can call fail.
     */
    public static void start(Callback callback) {
        started = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return context -> new NoAdNative();
    }

    private static final class NoAdNative implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }
    }
}
