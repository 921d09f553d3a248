package com.mm.weather.statistics.bean

/**
 * 在线时长数据 bean
 */
class OnlineTimeBean constructor(
    var content: List<OnlineContent>?
) : BasicBean()
