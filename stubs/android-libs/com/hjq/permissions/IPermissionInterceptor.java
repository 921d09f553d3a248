/*
 * Replacement for XXPermissions' IPermissionInterceptor (the library is not served): told when a
 * request goes to the platform and when it is answered, e.g. to show why the permissions are asked
 * for while the system dialog is up. XXPermissions asks the platform itself right after
 * launchPermissionRequest returns.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> permissions, OnPermissionCallback callback) {
    }

    /** skipRequest: all were granted already, so the platform was not asked. */
    default void finishPermissionRequest(Activity activity, List<String> permissions, boolean skipRequest,
                                         OnPermissionCallback callback) {
    }
}
