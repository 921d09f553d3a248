/*
 * Replacement for XXPermissions' Permission (the library is not served): permission names.
 */
package com.hjq.permissions;

public final class Permission {
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    private Permission() {
    }
}
