/*
 * Builds and pushes the RemoteViews for one instance of a home-screen weather widget. The single
 * static drawWidget call first works out a size in dp and pads the layout when it is narrower than
 * 328 dp. It then wires three click targets and applies background and font colours read from
 * shared preferences. It fills the current and five-day forecast fields from the weather passed
 * in, or, when none is passed, from the first database city and WeatherUtil.getFirstCityCache().
 * Finally it writes a lunar date and calls updateAppWidget.
 */
package com.mm.weather.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews

import com.mm.common.utils.DisplayUtils
import com.mm.common.utils.LogUtils
import com.mm.weather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.utils.DateUtil
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.utils.WeatherUtil
import com.necer.utils.LunarUtil

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.JvmStatic

import org.joda.time.LocalDate
import org.litepal.LitePal

class WidgetUpdateHelper2 {

 companion object {
    /**
     * Passing 0 for width or height makes the method read the size from the widget's options. When
     * weatherData is null, the city argument is not shown; it is only logged.
     */
    @JvmStatic
    fun drawWidget(context: Context, appWidgetId: Int, width: Int, height: Int, weatherData: CaiYWeatherBean.Data?, city: String?) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        var width = width
        var height = height
        //获取尺寸
        if (width == 0 || height == 0) {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            if (options != null) {
                val maxWidth: Int
                val maxHeight: Int
                // In portrait, width comes from the minimum width, capped at the screen width
                // converted to dp, and height from the maximum height. In landscape, width comes
                // from the maximum width and height from the minimum height.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    maxWidth = DisplayUtils.px2dp(DisplayUtils.getScreenWidth())
                    maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                    width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    height = maxHeight
                } else {
                    maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                    maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                    width = maxWidth
                    height = maxHeight
                }
                // Only changes anything in portrait, since in landscape width already equals
                // maxWidth. Example: a 360 dp screen with a reported minimum width of 400 gives
                // width 360.
                width = if (maxWidth <= width) maxWidth else width
            } else {
                width = 0
                height = 0
            }
        } else {
            LogUtils.fungLog("init  w==$width, h==$height")
        }
        // If no size could be found, it returns before any updateAppWidget call, so the widget
        // keeps whatever it showed before.
        if (width == 0 || height == 0) {
            return
        }

        var hPadding = 0
        var vPadding = 0
        // Below 328 dp the layout is padded inward, with vertical padding scaled by 82/328 of the
        // horizontal gap. Example: width 300 gives a gap of 28, so hPadding 14; 28*82/328 is 7,
        // and 7/2 in integer division gives vPadding 3.
        if (width < 328) {
            val diffWidth = 328 - width
            hPadding = diffWidth / 2
            vPadding = diffWidth * 82 / 328 / 2
        }

        val views = RemoteViews(context.packageName, R.layout.layout_weather_widget2)
        // The loading placeholder is hidden on every draw, even when no weather is available
        // later.
        views.setViewVisibility(R.id.loading_view, View.GONE)
        views.setViewVisibility(R.id.ll_container, View.VISIBLE)
        views.setViewVisibility(R.id.img_bg, View.VISIBLE)

        views.setViewPadding(
            R.id.container, DisplayUtils.dp2px(hPadding.toFloat()),
            DisplayUtils.dp2px(vPadding.toFloat()),
            DisplayUtils.dp2px(hPadding.toFloat()),
            DisplayUtils.dp2px(vPadding.toFloat())
        )


        val intent = Intent()
        // The target activity is named by an explicit package and class, so the tap opens it
        // regardless of intent filters.
        intent.component = ComponentName("com.mm.aweather.plus", NotifyClickActivity::class.java.name)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Each PendingIntent uses a different request code (222, 1189, 1190), and the two
        // broadcasts also carry different actions, so none of the three replaces another.
        // FLAG_UPDATE_CURRENT refreshes an existing one in place.
        val pendingIntent = PendingIntent.getActivity(context, 222, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.container, pendingIntent)


        // Broadcasts back to WeatherWidgetProvider2, which must handle this action string for the
        // voice button to do anything.
        val intentVoice = Intent(context, WeatherWidgetProvider2::class.java)
        intentVoice.action = "com.mm.weather.widget.action.ACTION_VOICE2"
        val pendingIntentVoice = PendingIntent.getBroadcast(
            context, 1189,
            intentVoice, PendingIntent.FLAG_UPDATE_CURRENT
        )

        views.setOnClickPendingIntent(R.id.voice_container, pendingIntentVoice)

        val intentRefresh = Intent(context, WeatherWidgetProvider2::class.java)
        intentRefresh.action = "com.mm.weather.widget.action.ACTION_UPDATE2"
        val pendingIntentRefresh = PendingIntent.getBroadcast(
            context, 1190,
            intentRefresh, PendingIntent.FLAG_UPDATE_CURRENT
        )

        views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntentRefresh)
        //背景色
        val currentColor = SharedPreferencesUtils.getInstance()
            .getInt("widget_bg_color2", context.resources.getColor(R.color.widget_bg_blue))
        // The stored alpha is a transparency percentage from 0 to 100, and it defaults to 100.
        val currentAlpha = SharedPreferencesUtils.getInstance().getInt("widget_bg_alpha2", 100)
        //字体颜色
        val currentFontColor = SharedPreferencesUtils.getInstance().getInt("widget_font_color2", Color.WHITE)

        views.setInt(R.id.img_bg, "setColorFilter", currentColor)
        // Converts transparency to image alpha: the default 100 gives 0, so the background is
        // invisible; 40 gives 255*0.6 = 153. The 100f keeps the division from truncating to 0.
        views.setInt(R.id.img_bg, "setImageAlpha", (255 * ((100 - currentAlpha) / 100f)).toInt())
        views.setInt(R.id.refresh_img, "setColorFilter", currentFontColor)
        views.setInt(R.id.voice_img, "setColorFilter", currentFontColor)
        views.setInt(R.id.location_img, "setColorFilter", currentFontColor)
        views.setInt(R.id.tv_date, "setTextColor", currentFontColor)
        views.setInt(R.id.tv_time, "setTextColor", currentFontColor)
        views.setInt(R.id.tv_location, "setTextColor", currentFontColor)
        views.setInt(R.id.tv_temperature, "setTextColor", currentFontColor)
        views.setInt(R.id.tv_temperature_zoom, "setTextColor", currentFontColor)
        views.setInt(R.id.tv_weather, "setTextColor", currentFontColor)
        views.setInt(R.id.day_tomorrow, "setTextColor", currentFontColor)
        views.setInt(R.id.day_day3, "setTextColor", currentFontColor)
        views.setInt(R.id.day_day4, "setTextColor", currentFontColor)
        views.setInt(R.id.day_day5, "setTextColor", currentFontColor)
        views.setInt(R.id.day_day6, "setTextColor", currentFontColor)
        views.setInt(R.id.tmp_tomorrow, "setTextColor", currentFontColor)
        views.setInt(R.id.tmp_day3, "setTextColor", currentFontColor)
        views.setInt(R.id.tmp_day4, "setTextColor", currentFontColor)
        views.setInt(R.id.tmp_day5, "setTextColor", currentFontColor)
        views.setInt(R.id.tmp_day6, "setTextColor", currentFontColor)
        // 没有传入天气时，使用数据库中排在第一位的城市及其缓存天气
        val tempWeather: CaiYWeatherBean.Data?
        val cityData: String?
        if (weatherData == null) {
            // Picks the located city first, then the highest id. With no stored city, the widget
            // is pushed with only colours and click handlers set.
            val lastCity = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
            if (lastCity == null) {
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            }
            cityData = lastCity.city
            // In this branch both the name and the weather come from storage; the city parameter
            // is ignored.
            tempWeather = WeatherUtil.getFirstCityCache()
            LogUtils.fungLog("weatherData == null    city == $city ")
        } else {
            tempWeather = weatherData
            cityData = city
        }

        // With null weather, all weather fields keep their layout defaults, but the date below is
        // still written.
        tempWeather?.let {
            views.setTextViewText(R.id.tv_temperature, "${tempWeather.weather.realtime.temperature}°")
            // Keeps only the text before the first space, and the !! throws if cityData is null.
            var location = cityData?.split(" ")!![0]
            if (location.contains("地区")) {
                // Drops the last two characters whenever the name contains 地区 anywhere. For
                // example, a four-character name keeps its first two characters.
                location = location.substring(0, location.lastIndex - 1)
            }

            views.setTextViewText(R.id.tv_location, location)
            views.setTextViewText(
                R.id.tv_weather,
                WeatherUtil.skyconToChinese(tempWeather.weather.realtime.skycon)
            )
            // Daily index 1 is shown as today and indices 2 to 6 as the next five days. Both the
            // daily temperature and skycon lists therefore need at least seven entries, or the
            // indexing throws.
            val todayWeather = tempWeather.weather.daily.temperature[1]
            views.setTextViewText(
                R.id.tv_temperature_zoom, "${todayWeather.min}°/${todayWeather.max}°"
            )
            views.setImageViewResource(
                R.id.img_view,
                WeatherUtil.getWeatherIconCaiYun(tempWeather.weather.realtime.skycon)
            )

            // Each forecast column's weekday label is derived from that entry's dateYMD.
            views.setTextViewText(
                R.id.day_tomorrow,
                DateUtil.getDayOfWeek(tempWeather.weather.daily.temperature[2].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day3,
                DateUtil.getDayOfWeek(tempWeather.weather.daily.temperature[3].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day4,
                DateUtil.getDayOfWeek(tempWeather.weather.daily.temperature[4].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day5,
                DateUtil.getDayOfWeek(tempWeather.weather.daily.temperature[5].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day6,
                DateUtil.getDayOfWeek(tempWeather.weather.daily.temperature[6].dateYMD)
            )

            // Forecast icons read daily.skycon at the same indices 2 to 6 as the temperatures, so
            // the two lists must stay aligned by day.
            views.setImageViewResource(
                R.id.img_tomorrow,
                WeatherUtil.getWeatherIconCaiYun(tempWeather.weather.daily.skycon[2].value)
            )
            views.setImageViewResource(
                R.id.img_day3,
                WeatherUtil.getWeatherIconCaiYun(tempWeather.weather.daily.skycon[3].value)
            )
            views.setImageViewResource(
                R.id.img_day4,
                WeatherUtil.getWeatherIconCaiYun(tempWeather.weather.daily.skycon[4].value)
            )
            views.setImageViewResource(
                R.id.img_day5,
                WeatherUtil.getWeatherIconCaiYun(tempWeather.weather.daily.skycon[5].value)
            )
            views.setImageViewResource(
                R.id.img_day6,
                WeatherUtil.getWeatherIconCaiYun(tempWeather.weather.daily.skycon[6].value)
            )

            val tomorrow = tempWeather.weather.daily.temperature[2]

            views.setTextViewText(
                R.id.tmp_tomorrow,
                "${tomorrow.min}°/${tempWeather.weather.daily.temperature[2].max}°"
            )
            views.setTextViewText(
                R.id.tmp_day3,
                "${tempWeather.weather.daily.temperature[3].min}°/${tempWeather.weather.daily.temperature[3].max}°"
            )
            views.setTextViewText(
                R.id.tmp_day4,
                "${tempWeather.weather.daily.temperature[4].min}°/${tempWeather.weather.daily.temperature[4].max}°"
            )

            views.setTextViewText(
                R.id.tmp_day5,
                "${tempWeather.weather.daily.temperature[5].min}°/${tempWeather.weather.daily.temperature[5].max}°"
            )
            views.setTextViewText(
                R.id.tmp_day6,
                "${tempWeather.weather.daily.temperature[6].min}°/${tempWeather.weather.daily.temperature[6].max}°"
            )
        }


        // The current time is formatted as HH:mm and split, so tt[0] is the hour and tt[1] the
        // minute for the lunar conversion.
        val sdf = SimpleDateFormat("HH:mm")
        val times = sdf.format(Date())
        val tt = times.split(":")

        val necerLocalDate = LocalDate()
        // Converts today's Gregorian date to lunar year, month and day. A leap month is passed on
        // as its negative month number.
        val lunarNeC = LunarUtil.getLunar(necerLocalDate.year, necerLocalDate.monthOfYear, necerLocalDate.dayOfMonth)
        val lunarFU = com.nlf.calendar.Lunar.fromYmdHms(
            lunarNeC.lunarYear,
            if (lunarNeC.isLeap) -lunarNeC.lunarMonth else lunarNeC.lunarMonth,
            lunarNeC.lunarDay,
            tt[0].toInt(),
            tt[1].toInt(),
            0
        )
        // Shows the lunar month name followed by 月 and the lunar day name.
        views.setTextViewText(R.id.tv_date, "${lunarFU.monthInChinese}月${lunarFU.dayInChinese}")
        // The single push for a normal draw; everything set above reaches the launcher only
        // through this call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

 }

}
