package com.mm.weather.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.mm.weather.databinding.PermissionDescriptionPopupBinding;

import java.util.List;

/**
 * While the system permission dialog is up, shows at the top of the screen why the permissions
 * are asked for.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The description appears only if the request is still open after this long, so a request
     * answered at once doesn't flash it.
     */
    private static final long SHOW_DELAY = 300;

    private final String description;
    private boolean requesting;
    private Runnable pendingTask;
    private PopupWindow popupWindow;

    public PermissionInterceptor(String description) {
        this.description = description;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        requesting = true;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        pendingTask = () -> runPendingTask(this, activity, decorView);
        HANDLER.postDelayed(pendingTask, SHOW_DELAY);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> permissions, boolean skipRequest, OnPermissionCallback callback) {
        requesting = false;
        if (pendingTask != null) {
            HANDLER.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }

    /**
     * Shows the description if the request is still open and the activity still alive.
     */
    public static void runPendingTask(PermissionInterceptor interceptor, Activity activity, ViewGroup decorView) {
        interceptor.pendingTask = null;
        if (!interceptor.requesting || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PermissionDescriptionPopupBinding binding = PermissionDescriptionPopupBinding.inflate(LayoutInflater.from(activity), decorView, false);
        binding.tvPermissionDescriptionMessage.setText(interceptor.description);
        PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(decorView, Gravity.TOP, 0, 0);
        interceptor.popupWindow = popup;
    }
}
