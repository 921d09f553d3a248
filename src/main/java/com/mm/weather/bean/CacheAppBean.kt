package com.mm.weather.bean

/**
 * One app's cache folder found by the cleaner: app name and package, folder path, size in bytes
 * and the size as text. Every entry starts selected, so the clean removes all found caches.
 */
class CacheAppBean(
    val name: String?,
    val packName: String?,
    val path: String?,
    val size: Long,
    val sizeText: String?
) {
    var isSelect = true
}
