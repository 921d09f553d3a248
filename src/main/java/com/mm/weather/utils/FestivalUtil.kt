/*
 * Finds the next named day after today, either a solar term or a festival, and returns its name
 * together with how many days away it is. It walks forward one day at a time, builds a
 * calendar-library day for each date and checks it for names.
 */
package com.mm.weather.utils

import android.text.TextUtils
import com.haibin.calendarview.Calendar

/**
 * Description: 计算下一个传统节日或24节气
 */
class FestivalUtil {
    companion object {
        /**
         * 计算当前时间之后，下一个传统或24节气，并返回名称和天数
         * @return String第一个值是节日或者节气名字，第二个值是当前天到节日或节气的天数
         */
        fun getNextFestival(): Array<String> {
            var daysInterval = 0 // 天数间隔
            // 86400000 ms is one day, so the scan starts at tomorrow.
            var currentTime = System.currentTimeMillis() + 86400000// 从下一天开始计算
            val datePattern = "yyyy-MM-dd"
            // The loop has no upper bound and ends only when some date yields a name.
            while (true) {
                // The counter is bumped before the check, so a hit on tomorrow returns "1".
                daysInterval++
                val date = MyTimeUtils.getTimeString(currentTime, datePattern)
                val dateArray = date.split("-").toTypedArray()
                val calendar = Calendar(dateArray[0].toInt(), dateArray[1].toInt(), dateArray[2].toInt())
                var festival = ""
                if (!TextUtils.isEmpty(calendar.gregorianFestival)) {
                    festival = calendar.gregorianFestival
                }
                // Priority: a solar term overrides a Gregorian festival, and a traditional
                // festival replaces it only when there is no solar term. A date with both a
                // Gregorian festival and a solar term returns the solar term.
                if (!TextUtils.isEmpty(calendar.solarTerm)) {
                    festival = calendar.solarTerm
                } else if (!TextUtils.isEmpty(calendar.traditionFestival)) {
                    festival = calendar.traditionFestival
                }
                if (!TextUtils.isEmpty(festival)) {
                    if (festival == "澳门回归") {
                        festival += "日"
                    }
                    // The day count is returned as a string in the second slot.
                    return arrayOf(festival, daysInterval.toString())
                }
                currentTime += 86400000
            }
        }
    }
}
