/*
 * Stand-in for the CSJ content SDK (news and video feeds; not served): init keeps nothing, start
 * reports done, and its widgets (media.DPWidgetFactory) are plain empty fragments.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static boolean started;

    private DPSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context context, String settingFile, DPSdkConfig config) {
    }

    public static void start(StartListener listener) {
        started = true;
        listener.onStartComplete(true, "started");
    }

    public static boolean isStartSuccess() {
        return started;
    }
}
