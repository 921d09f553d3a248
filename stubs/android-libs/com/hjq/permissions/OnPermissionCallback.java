/*
 * Replacement for XXPermissions' OnPermissionCallback (the library is not served): the answer to
 * a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that were granted; allGranted when they are all that was asked for. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions that were denied; never when one of them may not be asked for again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
