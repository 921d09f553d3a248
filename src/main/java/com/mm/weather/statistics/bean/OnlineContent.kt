/*
 * Holds one page's id, URL and online time, all nullable.
 */
package com.mm.weather.statistics.bean

class OnlineContent(
    var pageid: String?,
    var pageurl: String?,
    var onlinetime: Long?
)
