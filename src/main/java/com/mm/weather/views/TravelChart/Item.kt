/*
 * One chart point: x is a position index and y an air-quality value, shown as hint text, as a
 * label on every sixth x, and as a height ratio of y over 300.
 */
package com.mm.weather.views.TravelChart

import com.blankj.utilcode.util.SpanUtils
import com.mm.weather.bean.Weather.Hourly

data class Item(val x: Int, val y: Int, val aqi: Hourly.Air_quality.Aqi?) : TravelChart.IItem {
    override fun getXHint(): CharSequence {
        var a = x.toString()
        aqi?.let {
            // Keeps only the hour part of the time, so "08:00" gives "08".
            a = it.hHmmTime.split(":")[0]
        }
        return SpanUtils().append(a).append("").append("点 ").append(getAQIStr(y)).append(" $y")
                .create()
    }

    override fun getXLabel(): CharSequence {
        // True for x = 0, 6, 12, 18 and so on; the label is then the aqi's own time, or x % 24 as
        // a whole hour.
        return if ((x + 1) % 6 == 1) {
            if (aqi == null) "${x % 24}:00" else aqi.hHmmTime
        } else {
            ""
        }
    }

    /**
     * 占用外部view的高度 比例0.0-1
     */
    override fun getYAxis(): Float? {
        // For example, y = 150 gives 0.5; any y above 300 gives more than 1.
        return y / 300f
    }

    fun getAQIStr(aqi: Int): String {
        val aQIStr = when {
            aqi < 50 -> "优"
            aqi < 100 -> "良"
            aqi < 100 -> "良"
            aqi < 150 -> "轻度"
            aqi < 200 -> "中度"
            aqi < 300 -> "重度"
            aqi < 500 -> "严重"
            else -> "严重"
        }
        return aQIStr
    }
}
