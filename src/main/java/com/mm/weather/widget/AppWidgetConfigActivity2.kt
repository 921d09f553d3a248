/*
 * Runs a configuration screen for a home-screen weather widget: it shows a live preview filled
 * from the cached weather data and the first CityWeather row, and lets the user pick a background
 * colour, a font colour and a background transparency. Each choice is written to
 * SharedPreferencesUtils straight away under keys ending in "2", and initSelected reads those same
 * keys back when the screen opens. On OK, updateWidgetView asks buildView for RemoteViews built
 * from those preferences and the cached data, pushes them to every WeatherWidgetProvider2 instance
 * and then calls WidgetUpdateHelper2.drawWidget for each id. onCreate must inflate the binding
 * before initWidgetView and initSelected run, because both touch mViewBinding.
 */
package com.mm.weather.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.SeekBar
import com.mm.common.utils.LogUtils
import com.mm.weather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.bean.Weather.Weather
import com.mm.weather.databinding.WidgetConfigActivity2Binding
import com.mm.weather.utils.DateUtil
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.utils.WeatherUtil
import com.necer.utils.LunarUtil
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.LocalDate
import org.litepal.LitePal

/**
 * Acts as its own click listener so a single onClick can handle all six colour swatches.
 */
class AppWidgetConfigActivity2 : Activity(), View.OnClickListener {
    /**
     * Assigned in onCreate; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: WidgetConfigActivity2Binding

    /**
     * Brings the preview and the check markers in line with the stored preferences, and attaches
     * this activity as the click listener for every swatch.
     */
    private fun initSelected() {
        // If no colour has been stored yet, the blue resource colour is the default, so the blue
        // marker starts out visible.
        val bgColor = SharedPreferencesUtils.getInstance()
            .getInt("widget_bg_color2", resources.getColor(R.color.widget_bg_blue))
        mViewBinding.progressTxt.text = "${mViewBinding.seekBar.progress}%"
        // The value is a 0..100 transparency percentage. Opacity is derived from it: for 30, (100
        // - 30) / 100f * 255 = 178.5, which truncates to 178; 100 gives 0, fully see-through; 0
        // gives 255, fully opaque.
        val bgAlpha = SharedPreferencesUtils.getInstance().getInt("widget_bg_alpha2", 100)
        // Uses the stored widget_bg_alpha2 value, or 100 when none is stored.
        mViewBinding.imgBg.imageAlpha = (((100 - bgAlpha) / 100f) * 255).toInt()
        mViewBinding.seekBar.progress = bgAlpha
        // A colour filter tints the background image with the chosen colour, so one drawable
        // serves for every swatch.
        mViewBinding.imgBg.setColorFilter(bgColor)

        // A marker is shown only when the stored int equals that swatch's colour exactly, alpha
        // bits included. A stored value that matches none of the four leaves every marker hidden.
        mViewBinding.bgBlack.visibility =
            if (bgColor == Color.BLACK) View.VISIBLE else View.GONE
        mViewBinding.blackSelect.setOnClickListener(this)

        mViewBinding.bgBlue.visibility =
            if (bgColor == resources.getColor(R.color.widget_bg_blue)) View.VISIBLE else View.GONE
        mViewBinding.blueSelect.setOnClickListener(this)

        mViewBinding.bgGreen.visibility =
            if (bgColor == resources.getColor(R.color.widget_bg_green)) View.VISIBLE else View.GONE
        mViewBinding.greenSelect.setOnClickListener(this)
        mViewBinding.bgRed.visibility =
            if (bgColor == resources.getColor(R.color.widget_bg_red)) View.VISIBLE else View.GONE
        mViewBinding.redSelect.setOnClickListener(this)

        // White is the default font colour, and it must stay in step with the default used in
        // buildView.
        val fontColor = SharedPreferencesUtils.getInstance()
            .getInt("widget_font_color2", Color.WHITE)
        // Only two font choices exist, so exactly one of these two markers is visible whenever the
        // stored value is white or black.
        mViewBinding.fontsWhite.visibility =
            if (fontColor == Color.WHITE) View.VISIBLE else View.GONE
        mViewBinding.fontWhiteSelect.setOnClickListener(this)

        mViewBinding.fontsBlack.visibility =
            if (fontColor == Color.BLACK) View.VISIBLE else View.GONE

        // The icons are tinted with the font colour too, so they keep the same contrast against
        // the background as the text.
        mViewBinding.refreshImg.setColorFilter(fontColor)
        mViewBinding.voiceImg.setColorFilter(fontColor)
        mViewBinding.locationImg.setColorFilter(fontColor)
        mViewBinding.fontBlackSelect.setOnClickListener(this)

        // This list of text views appears again in both font branches of onClick and in buildView;
        // a view added to the layout has to be added in all four places.
        mViewBinding.tvDate.setTextColor(fontColor)
        mViewBinding.tvTime.setTextColor(fontColor)
        mViewBinding.tvLocation.setTextColor(fontColor)
        mViewBinding.tvTemperature.setTextColor(fontColor)
        mViewBinding.tvTemperatureZoom.setTextColor(fontColor)
        mViewBinding.tvWeather.setTextColor(fontColor)
        mViewBinding.dayTomorrow.setTextColor(fontColor)
        mViewBinding.dayDay3.setTextColor(fontColor)
        mViewBinding.dayDay4.setTextColor(fontColor)
        mViewBinding.dayDay5.setTextColor(fontColor)
        mViewBinding.dayDay6.setTextColor(fontColor)
        mViewBinding.tmpTomorrow.setTextColor(fontColor)
        mViewBinding.tmpDay3.setTextColor(fontColor)
        mViewBinding.tmpDay4.setTextColor(fontColor)
        mViewBinding.tmpDay5.setTextColor(fontColor)
        mViewBinding.tmpDay6.setTextColor(fontColor)
    }

    /**
     * Fills the preview from the cached weather data. When the cache is null it does nothing, and
     * the preview keeps its layout defaults.
     */
    private fun initWidgetView() {
        // Sorting by isLocated desc, then id desc, picks a located city when there is one, and
        // otherwise the row with the highest id.
        val cityWeather =
            LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
        val city = cityWeather?.city
        // The city row and the weather cache are read separately, so city can be null while
        // dataBean is not; tvLocation then receives a null text.
        val dataBean: CaiYWeatherBean.Data? = WeatherUtil.getFirstCityCache()

        if (dataBean != null) {
            mViewBinding.tvTemperature.text =
                dataBean.weather.realtime.temperature.toString() + "°"
            // Keeps only the part before the first space, so "Haidian Beijing" becomes "Haidian".
            // Unlike buildView, the preview does not trim a trailing 地区.
            val cityName = city?.split(" ")?.get(0)
            mViewBinding.tvLocation.setText(cityName)

            mViewBinding.tvWeather.text =
                WeatherUtil.skyconToChinese(dataBean.weather.realtime.skycon)
            val dailyTemper = dataBean.weather.daily.temperature
            // Index 1 supplies the headline min/max, and indexes 2 through 6 fill the five
            // forecast columns. The daily temperature and skycon lists must therefore hold at
            // least 7 entries, or an IndexOutOfBoundsException ends onCreate.
            val dianTem = dailyTemper[1]
            // A day with min 12 and max 20 renders as "12°/20°".
            mViewBinding.tvTemperatureZoom.text = "${dianTem.min}°/${dianTem.max}°"
            mViewBinding.imgView.setImageResource(
                WeatherUtil.getWeatherIconCaiYun(dataBean.weather.realtime.skycon)
            )

            mViewBinding.dayTomorrow
                .setText(DateUtil.getDayOfWeek(dailyTemper[2].dateYMD))
            mViewBinding.dayDay3.text =
                DateUtil.getDayOfWeek(dailyTemper[3].dateYMD)
            mViewBinding.dayDay4.text =
                DateUtil.getDayOfWeek(dailyTemper[4].dateYMD)
            mViewBinding.dayDay5.text =
                DateUtil.getDayOfWeek(dailyTemper[5].dateYMD)
            mViewBinding.dayDay6.text =
                DateUtil.getDayOfWeek(dailyTemper[6].dateYMD)

            // The daily skycon list uses the same 2..6 indexing as the temperatures, so an icon
            // and its temperature text refer to the same day.
            val skycon = dataBean.weather.daily.skycon
            mViewBinding.imgTomorrow.setImageResource(
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[2].value
                )
            )
            mViewBinding.imgDay3.setImageResource(
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[3].value
                )
            )
            mViewBinding.imgDay4.setImageResource(
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[4].value
                )
            )
            mViewBinding.imgDay5.setImageResource(
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[5].value
                )
            )
            mViewBinding.imgDay6.setImageResource(
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[6].value
                )
            )

            mViewBinding.tmpTomorrow.setText("${(dailyTemper[2]).min}°/${(dailyTemper[2]).max}°")
            mViewBinding.tmpDay3.setText("${(dailyTemper[3]).min}°/${(dailyTemper[3]).max}°")
            mViewBinding.tmpDay4.setText("${(dailyTemper[4]).min}°/${(dailyTemper[4]).max}°")
            mViewBinding.tmpDay5.setText("${(dailyTemper[5]).min}°/${(dailyTemper[5]).max}°")
            mViewBinding.tmpDay6.setText("${(dailyTemper[6]).min}°/${(dailyTemper[6]).max}°")

            // The current time is formatted as "HH:mm" and split so hour and minute can be passed
            // on as ints; "09:05" gives 9 and 5.
            val simpleDateFormat = SimpleDateFormat("HH:mm")
            val curTime: String = simpleDateFormat.format(Date())
            val split = curTime.split(":")

            val localDate = LocalDate()
            // Today's Gregorian year, month and day come from Joda LocalDate and go to
            // LunarUtil.getLunar.
            val lunarDate = LunarUtil.getLunar(
                localDate.year,
                localDate.monthOfYear,
                localDate.dayOfMonth
            )
            // The lunar date is rebuilt as a com.nlf.calendar.Lunar, and a leap month is passed as
            // a negative month number, for example leap month 4 as -4. Its Chinese month name, the
            // character 月 and its Chinese day name make up tvDate.
            val solarDate = com.nlf.calendar.Lunar.fromYmdHms(
                lunarDate.lunarYear, if (lunarDate.isLeap) -lunarDate.lunarMonth else lunarDate.lunarMonth,
                lunarDate.lunarDay, split[0].toInt(), split[1].toInt(), 0
            )
            mViewBinding.tvDate.text =
                solarDate.monthInChinese + "月" + solarDate.dayInChinese
        }
    }

    /**
     * Called from the OK button. For each widget id of WeatherWidgetProvider2 it reloads the city
     * and the cache, builds fresh RemoteViews and hands the data on to WidgetUpdateHelper2. A null
     * id array from the manager is skipped.
     */
    private fun updateWidgetView() {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val componentName = ComponentName(this, WeatherWidgetProvider2::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // The query and the cache read run again for every widget id, so all instances get
                // the same city and data.
                val cityWeather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                var weather: Weather? = null
                val city = cityWeather?.city
                val weatherData: CaiYWeatherBean.Data? = WeatherUtil.getFirstCityCache()
                if (weatherData != null) {
                    weather = weatherData.weather
                }
                LogUtils.fungLog("weatherData == $weather    city == $city ")
                val views = buildView(weatherData, this)
                // Updating by ComponentName applies these views to every instance of the provider
                // at once, not just to appWidgetId; drawWidget then receives the individual id.
                appWidgetManager.updateAppWidget(componentName, views)
                WidgetUpdateHelper2.drawWidget(
                    this,
                    appWidgetId,
                    0,
                    0,
                    weatherData,
                    city
                )
            }
        }
    }

    /**
     * Builds the widget's RemoteViews from the stored colour preferences and the given data. It
     * reads the default colour from this activity's resources even when another context is passed,
     * and context supplies only the package name and the PendingIntent owner.
     */
    fun buildView(weatherData: CaiYWeatherBean.Data?, context: Context?): RemoteViews {
        val bgColor = SharedPreferencesUtils.getInstance()
            .getInt("widget_bg_color2", resources.getColor(R.color.widget_bg_blue))

        val fontColor = SharedPreferencesUtils.getInstance()
            .getInt("widget_font_color2", Color.WHITE)

        val views = RemoteViews(
            context?.packageName, R.layout.layout_weather_widget2
        )
        // setInt makes the host call the named method on the view by reflection, so each name must
        // match a remotable single-int method on that view class, or applying the views fails.
        views.setInt(R.id.img_bg, "setColorFilter", bgColor)
        // (100 - 100) / 100F * 255 is 0, so the background image alpha is 0 every time these views
        // are built, whatever widget_bg_alpha2 holds.
        views.setInt(R.id.img_bg, "setImageAlpha", (((100 - 100) / 100F) * 255).toInt())

        views.setInt(R.id.refresh_img, "setColorFilter", fontColor)
        views.setInt(R.id.voice_img, "setColorFilter", fontColor)
        views.setInt(R.id.location_img, "setColorFilter", fontColor)
        views.setInt(R.id.tv_date, "setTextColor", fontColor)
        views.setInt(R.id.tv_time, "setTextColor", fontColor)
        views.setInt(R.id.tv_location, "setTextColor", fontColor)
        views.setInt(R.id.tv_temperature, "setTextColor", fontColor)
        views.setInt(R.id.tv_temperature_zoom, "setTextColor", fontColor)
        views.setInt(R.id.tv_weather, "setTextColor", fontColor)

        views.setInt(R.id.day_tomorrow, "setTextColor", fontColor)
        views.setInt((R.id.day_day3), "setTextColor", fontColor)
        views.setInt((R.id.day_day4), "setTextColor", fontColor)
        views.setInt((R.id.day_day5), "setTextColor", fontColor)
        views.setInt((R.id.day_day6), "setTextColor", fontColor)
        views.setInt((R.id.tmp_tomorrow), "setTextColor", fontColor)
        views.setInt((R.id.tmp_day3), "setTextColor", fontColor)
        views.setInt((R.id.tmp_day4), "setTextColor", fontColor)
        views.setInt((R.id.tmp_day5), "setTextColor", fontColor)
        views.setInt((R.id.tmp_day6), "setTextColor", fontColor)

        // The loading view is hidden and the content shown even when weatherData is null, in which
        // case the text fields keep their layout defaults.
        views.setViewVisibility(R.id.loading_view, View.GONE)
        views.setViewVisibility(R.id.ll_container, View.VISIBLE)
        views.setViewVisibility(R.id.img_bg, View.VISIBLE)

        // The intent names its target by explicit package and class. FLAG_ACTIVITY_NEW_TASK is
        // needed because the activity is started from the widget host rather than from an activity
        // task.
        val openApp = Intent()
        openApp.setComponent(
            ComponentName(
                "com.mm.aweather.plus",
                NotifyClickActivity::class.java.name
            )
        )
        openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 222 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent and
        // replaces its extras, instead of creating a second one.
        views.setOnClickPendingIntent(
            R.id.container, PendingIntent.getActivity(
                context, 222, openApp, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val cityWeather: CityWeather? = LitePal.order("isLocated desc,id desc")
            .findFirst(CityWeather::class.java)
        var city = cityWeather?.city
        // The voice and refresh taps and all the data fields are set only when both the cache and
        // a city row exist; otherwise those buttons get no click intent.
        if (weatherData != null && city != null) {
            // Both buttons send explicit broadcasts back to WeatherWidgetProvider2. Their
            // different actions and request codes (1189, 1190) keep the two PendingIntents apart,
            // so one does not overwrite the other.
            val intent = Intent(context, WeatherWidgetProvider2::class.java).setAction(
                "com.mm.weather.widget.action.ACTION_VOICE2"
            )
            views.setOnClickPendingIntent(
                R.id.voice_container, PendingIntent.getBroadcast(
                    context, 1189, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )


            val intent2 = Intent(context, WeatherWidgetProvider2::class.java).setAction(
                "com.mm.weather.widget.action.ACTION_UPDATE2"
            )
            views.setOnClickPendingIntent(
                R.id.btn_refresh, PendingIntent.getBroadcast(
                    context, 1190, intent2, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            views.setTextViewText(
                R.id.tv_temperature, weatherData.weather.realtime.temperature.toString() + "°"
            )
            // Only the text before the first space is kept, the same as in the preview.
            val split = city.split(" ")[0]

            // A token containing 地区 loses its last two characters through substring(0, lastIndex -
            // 1). A four-character token ending in 地区 has lastIndex 3 and keeps characters 0..1. A
            // token that is exactly 地区 becomes empty.
            city = if (split.contains("地区")) {
                split.substring(0, split.lastIndex - 1)
            } else {
                split
            }
            views.setTextViewText(
                R.id.tv_location, city
            )
            views.setTextViewText(
                R.id.tv_weather,
                WeatherUtil.skyconToChinese(weatherData.weather.realtime.skycon)
            )

            val dailyTemper = weatherData.weather.daily.temperature
            // Index 1 is again the headline min/max, and indexes 2..6 are the forecast columns, so
            // fewer than 7 daily entries throws here just as in the preview.
            val dianTem = dailyTemper[1]
            views.setTextViewText(
                R.id.tv_temperature_zoom, "${dianTem.min}°/${dianTem.max}°"
            )
            views.setImageViewResource(
                R.id.img_view,
                WeatherUtil.getWeatherIconCaiYun(weatherData.weather.realtime.skycon)
            )

            views.setTextViewText(
                R.id.day_tomorrow,
                DateUtil.getDayOfWeek(weatherData.weather.daily.temperature[2].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day3, DateUtil.getDayOfWeek(weatherData.weather.daily.temperature[3].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day4, DateUtil.getDayOfWeek(weatherData.weather.daily.temperature[4].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day5, DateUtil.getDayOfWeek(weatherData.weather.daily.temperature[5].dateYMD)
            )
            views.setTextViewText(
                R.id.day_day6, DateUtil.getDayOfWeek(weatherData.weather.daily.temperature[6].dateYMD)
            )

            val skycon = weatherData.weather.daily.skycon
            views.setImageViewResource(
                R.id.img_tomorrow,
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[2].value
                )
            )
            views.setImageViewResource(
                R.id.img_day3,
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[3].value
                )
            )
            views.setImageViewResource(
                R.id.img_day4,
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[4].value
                )
            )
            views.setImageViewResource(
                R.id.img_day5,
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[5].value
                )
            )
            views.setImageViewResource(
                R.id.img_day6,
                WeatherUtil.getWeatherIconCaiYun(
                    skycon[6].value
                )
            )
            views.setTextViewText(
                R.id.tmp_tomorrow,
                "${(dailyTemper[2]).min}°/${(dailyTemper[2]).max}°"
            )
            views.setTextViewText(
                R.id.tmp_day3,
                "${(dailyTemper[3]).min}°/${(dailyTemper[3]).max}°"
            )
            views.setTextViewText(
                R.id.tmp_day4,
                "${(dailyTemper[4]).min}°/${(dailyTemper[4]).max}°"
            )
            views.setTextViewText(
                R.id.tmp_day5,
                "${(dailyTemper[5]).min}°/${(dailyTemper[5]).max}°"
            )
            views.setTextViewText(
                R.id.tmp_day6,
                "${(dailyTemper[6]).min}°/${(dailyTemper[6]).max}°"
            )

            // This repeats the preview's time and lunar conversion, so the widget's date text
            // matches what the configuration screen showed.
            val simpleDateFormat = SimpleDateFormat("HH:mm")
            val curTime: String = simpleDateFormat.format(Date())
            val split2 = curTime.split(":")

            val localDate = LocalDate()
            val lunarDate = LunarUtil.getLunar(
                localDate.year,
                localDate.monthOfYear,
                localDate.dayOfMonth
            )
            val solarDate = com.nlf.calendar.Lunar.fromYmdHms(
                lunarDate.lunarYear, if (lunarDate.isLeap) -lunarDate.lunarMonth else lunarDate.lunarMonth,
                lunarDate.lunarDay, split2[0].toInt(), split2[1].toInt(), 0
            )
            views.setTextViewText(
                R.id.tv_date, solarDate.monthInChinese + "月" + solarDate.dayInChinese
            )
        }

        // Without data the returned views still carry the colours, the visibility changes and the
        // container tap that opens the app.
        return views
    }

    /**
     * Each tap writes its colour to preferences at once and updates only the preview. Cancel does
     * not restore earlier values, and the real widget changes only when OK calls updateWidgetView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // In each background branch exactly one marker is set visible and the other three are
            // hidden, which keeps the four swatches mutually exclusive.
            R.id.black_select -> {
                SharedPreferencesUtils.getInstance()
                    .putInt("widget_bg_color2", Color.BLACK)
                mViewBinding.imgBg.setColorFilter(Color.BLACK)
                mViewBinding.bgBlack.visibility = View.VISIBLE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.GONE
            }
            R.id.blue_select -> {
                SharedPreferencesUtils.getInstance()
                    .putInt(
                        "widget_bg_color2",
                        resources.getColor(R.color.widget_bg_blue)
                    )
                mViewBinding.imgBg.setColorFilter(
                    resources.getColor(R.color.widget_bg_blue)
                )
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.VISIBLE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.GONE
            }
            R.id.green_select -> {
                SharedPreferencesUtils.getInstance()
                    .putInt(
                        "widget_bg_color2",
                        resources.getColor(R.color.widget_bg_green)
                    )
                mViewBinding.imgBg.setColorFilter(
                    resources.getColor(R.color.widget_bg_green)
                )
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.VISIBLE
                mViewBinding.bgRed.visibility = View.GONE
            }
            R.id.red_select -> {
                SharedPreferencesUtils.getInstance()
                    .putInt(
                        "widget_bg_color2",
                        resources.getColor(R.color.widget_bg_red)
                    )
                mViewBinding.imgBg.setColorFilter(
                    resources.getColor(R.color.widget_bg_red)
                )
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.VISIBLE
            }
            // The font branches repeat the view list from initSelected with a fixed colour, so the
            // preview matches what buildView will apply through the stored preference.
            R.id.font_black_select -> {
                SharedPreferencesUtils.getInstance()
                    .putInt("widget_font_color2", Color.BLACK)

                mViewBinding.fontsWhite.visibility = View.GONE
                mViewBinding.fontsBlack.visibility = View.VISIBLE

                mViewBinding.refreshImg.setColorFilter(Color.BLACK)
                mViewBinding.voiceImg.setColorFilter(Color.BLACK)
                mViewBinding.locationImg.setColorFilter(Color.BLACK)
                mViewBinding.tvDate.setTextColor(Color.BLACK)
                mViewBinding.tvTime.setTextColor(Color.BLACK)
                mViewBinding.tvLocation.setTextColor(Color.BLACK)
                mViewBinding.tvTemperature.setTextColor(Color.BLACK)
                mViewBinding.tvTemperatureZoom.setTextColor(Color.BLACK)
                mViewBinding.tvWeather.setTextColor(Color.BLACK)
                mViewBinding.dayTomorrow.setTextColor(Color.BLACK)
                mViewBinding.dayDay3.setTextColor(Color.BLACK)
                mViewBinding.dayDay4.setTextColor(Color.BLACK)
                mViewBinding.dayDay5.setTextColor(Color.BLACK)
                mViewBinding.dayDay6.setTextColor(Color.BLACK)
                mViewBinding.tmpTomorrow.setTextColor(Color.BLACK)
                mViewBinding.tmpDay3.setTextColor(Color.BLACK)
                mViewBinding.tmpDay4.setTextColor(Color.BLACK)
                mViewBinding.tmpDay5.setTextColor(Color.BLACK)
                mViewBinding.tmpDay6.setTextColor(Color.BLACK)
            }
            R.id.font_white_select -> {
                SharedPreferencesUtils.getInstance()
                    .putInt("widget_font_color2", Color.WHITE)

                mViewBinding.fontsWhite.visibility = View.VISIBLE
                mViewBinding.fontsBlack.visibility = View.GONE

                mViewBinding.refreshImg.setColorFilter(Color.WHITE)
                mViewBinding.voiceImg.setColorFilter(Color.WHITE)
                mViewBinding.locationImg.setColorFilter(Color.WHITE)
                mViewBinding.tvDate.setTextColor(Color.WHITE)
                mViewBinding.tvTime.setTextColor(Color.WHITE)
                mViewBinding.tvLocation.setTextColor(Color.WHITE)
                mViewBinding.tvTemperature.setTextColor(Color.WHITE)
                mViewBinding.tvTemperatureZoom.setTextColor(Color.WHITE)
                mViewBinding.tvWeather.setTextColor(Color.WHITE)
                mViewBinding.dayTomorrow.setTextColor(Color.WHITE)
                mViewBinding.dayDay3.setTextColor(Color.WHITE)
                mViewBinding.dayDay4.setTextColor(Color.WHITE)
                mViewBinding.dayDay5.setTextColor(Color.WHITE)
                mViewBinding.dayDay6.setTextColor(Color.WHITE)
                mViewBinding.tmpTomorrow.setTextColor(Color.WHITE)
                mViewBinding.tmpDay3.setTextColor(Color.WHITE)
                mViewBinding.tmpDay4.setTextColor(Color.WHITE)
                mViewBinding.tmpDay5.setTextColor(Color.WHITE)
                mViewBinding.tmpDay6.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Inflation and setContentView come first because both init methods use mViewBinding.
     * initWidgetView fills the content, and initSelected then applies the stored colours over it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WidgetConfigActivity2Binding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initWidgetView()
        initSelected()
        // When the launching intent carries no id, INVALID_APPWIDGET_ID is returned in the result
        // as-is.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // A configuration activity must return RESULT_OK with EXTRA_APPWIDGET_ID for the host to
        // keep the new widget. The result is set before updateWidgetView and finish so it is in
        // place when the activity closes.
        mViewBinding.btnOk.setOnClickListener {
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)

            updateWidgetView()
            finish()
        }
        mViewBinding.btnCancel.setOnClickListener {
            // Returning RESULT_CANCELED tells the widget host that configuration was abandoned, so
            // a widget being added is not placed.
            setResult(RESULT_CANCELED)
            finish()
        }

        // Attached after initSelected, so the programmatic progress set there is not persisted.
        mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Called for user drags and for programmatic changes alike, since fromUser is not
            // checked. Every step writes the new value, so widget_bg_alpha2 always holds the last
            // position; 40 gives an imageAlpha of 0.6 * 255 = 153.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label reads progress from the seekBar argument, so a null argument would
                // print "null%".
                mViewBinding.progressTxt.text = "${seekBar?.progress}%"
                mViewBinding.imgBg.imageAlpha = (((100 - progress) / 100f) * 255).toInt()
                SharedPreferencesUtils.getInstance().putInt(
                    "widget_bg_alpha2",
                    progress
                )
            }

            // Left empty because the interface requires it; only onProgressChanged does any work.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // Runs after initSelected restored the bar to the stored value, so the label now shows
        // that value rather than the layout's starting progress.
        mViewBinding.progressTxt.text = "${mViewBinding.seekBar.progress}%"
    }

    fun onViewClick(v: View) {
    }
}
