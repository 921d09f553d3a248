package com.mm.weather.utils;

/**
 * @description: 权限名称类型转换类
 */
public final class PermissionNameConvert {
}
