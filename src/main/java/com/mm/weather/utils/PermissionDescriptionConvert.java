/*
 * Returns the same fixed description for any permission; neither the context nor the permission
 * affects the result.
 */
package com.mm.weather.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * @description: 权限描述类型转换类
 */
public final class PermissionDescriptionConvert {

    @NonNull
    public static String permissionsToDescription(final Context context, final String permission) {

        return "用于 xxx 业务";
    }
}
