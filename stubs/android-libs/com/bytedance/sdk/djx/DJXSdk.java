/*
 * Stand-in for the CSJ short-drama SDK (not served): init keeps nothing, start reports done, and its
 * factory makes widgets that hold a plain empty fragment.
 */
package com.bytedance.sdk.djx;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public final class DJXSdk {
    private static boolean started;

    private DJXSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context context, String settingFile, DJXSdkConfig config) {
    }

    /**
     * Reports success at once on the caller's thread and never fails, though the listener's
     * success flag lets the SDK report failure.
     */
    public static void start(StartListener listener) {
        started = true;
        listener.onStartComplete(true, "started");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
                return emptyWidget();
            }

            @Override
            public IDJXWidget createDraw(DJXWidgetDrawParams params) {
                return emptyWidget();
            }
        };
    }

    private static IDJXWidget emptyWidget() {
        Fragment fragment = new Fragment();
        return () -> fragment;
    }
}
