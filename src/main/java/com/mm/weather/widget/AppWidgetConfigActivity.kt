/*
 * Lets the user pick the background colour, background transparency and text colour for the
 * weather home-screen widget, and shows the choices live on a preview built from the same cached
 * weather. On creation it fills the preview with the first city's cached weather, restores the
 * saved choices from SharedPreferencesUtils, and then attaches listeners that write each new
 * choice back to those preferences straight away. The keys "widget_bg_color", "widget_bg_alpha"
 * and "widget_font_color" are shared with buildView, which reads them when it builds the real
 * widget layout. Confirming returns the widget id and redraws every instance of
 * WeatherWidgetProvider; cancelling only finishes.
 */
package com.mm.weather.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.SeekBar
import com.mm.common.utils.LogUtils
import com.mm.weather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.databinding.WidgetConfigActivityBinding
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.utils.WeatherUtil
import org.litepal.LitePal

/**
 * Widget configuration screen; it handles the colour-swatch clicks itself through onClick, and
 * each swatch's listener is registered in initSelected.
 */
class AppWidgetConfigActivity : Activity(), View.OnClickListener {

    /**
     * Assigned first thing in onCreate; initWidgetView, initSelected and every listener read it,
     * so none of them may run before that assignment.
     */
    private lateinit var mViewBinding: WidgetConfigActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WidgetConfigActivityBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initWidgetView();
        initSelected()
        // Falls back to INVALID_APPWIDGET_ID when the launching intent carries no id; that value
        // is still passed back unchanged on confirm.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        mViewBinding.btnOk.setOnClickListener {
            // The host expects RESULT_OK together with EXTRA_APPWIDGET_ID to keep the new widget;
            // RESULT_CANCELED in the cancel branch makes it drop the widget.
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue)
            // The preferences already hold the user's choices, because every click and seek change
            // saved them immediately, so the redraw picks them up directly.
            updateWidgetView()
            finish()
        }
        mViewBinding.btnCancel.setOnClickListener {
            // Nothing is rolled back here: choices already written to preferences during this
            // session stay saved.
            setResult(RESULT_CANCELED)
            finish()
        }
        // The listener is attached after initSelected, so setting the restored progress there does
        // not write the same value back to preferences.
        mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mViewBinding.progressTxt.text = "${seekBar?.progress}%"
                // Progress is a transparency percentage and is inverted into an alpha of 0–255,
                // e.g. progress 30 gives (70 / 100) * 255 = 178.5, truncated to 178; progress 100
                // gives 0, a fully transparent background.
                mViewBinding.imgBg.imageAlpha = (((100 - progress).toFloat() / 100) * 255).toInt()
                SharedPreferencesUtils.getInstance().putInt("widget_bg_alpha", progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // The label is set again here. initSelected wrote it before setting the saved progress, and
        // no listener was attached at that point to update it.
        mViewBinding.progressTxt.text = "${mViewBinding.seekBar.progress}%"
    }

    private fun initSelected() {
        // With no saved background the blue resource colour is the default, so the blue indicator
        // is the one shown on first launch.
        val widgetBgColor = SharedPreferencesUtils.getInstance().getInt("widget_bg_color",
            resources.getColor(R.color.widget_bg_blue)
        )
        // The default of 100 means a new widget starts with a fully transparent preview background
        // (alpha 0).
        val widgetBgAlpha = SharedPreferencesUtils.getInstance().getInt("widget_bg_alpha", 100)
        mViewBinding.progressTxt.text = "${mViewBinding.seekBar.progress}%"
        // The preview background starts with the image alpha of the saved transparency.
        mViewBinding.imgBg.imageAlpha = (((100 - widgetBgAlpha).toFloat() / 100) * 255).toInt()
        mViewBinding.seekBar.progress = widgetBgAlpha
        mViewBinding.imgBg.setColorFilter(widgetBgColor)
        // -16777216 is the packed ARGB int 0xFF000000, opaque black. Each indicator shows only on
        // an exact match with the saved colour, so a saved value equal to none of the four hides
        // all of them.
        mViewBinding.bgBlack.visibility = if (widgetBgColor == -16777216)  View.VISIBLE else View.GONE
        mViewBinding.blackSelect.setOnClickListener(this)
        mViewBinding.bgBlue.visibility = if (widgetBgColor == resources.getColor(R.color.widget_bg_blue))  View.VISIBLE else View.GONE
        mViewBinding.blueSelect.setOnClickListener(this)
        mViewBinding.bgGreen.visibility = if (widgetBgColor == resources.getColor(R.color.widget_bg_green))  View.VISIBLE else View.GONE
        mViewBinding.greenSelect.setOnClickListener(this)
        mViewBinding.bgRed.visibility = if (widgetBgColor == resources.getColor(R.color.widget_bg_red))  View.VISIBLE else View.GONE
        mViewBinding.redSelect.setOnClickListener(this)

        // -1 is 0xFFFFFFFF, opaque white, used as the default text colour; only white and black
        // have indicators.
        val widgetFontColor = SharedPreferencesUtils.getInstance().getInt("widget_font_color", -1)
        mViewBinding.fontsWhite.visibility = if (widgetFontColor == -1)  View.VISIBLE else View.GONE
        mViewBinding.fontWhiteSelect.setOnClickListener(this)
        mViewBinding.fontsBlack.visibility = if (widgetFontColor == -16777216)  View.VISIBLE else View.GONE
        mViewBinding.refreshImg.setColorFilter(widgetFontColor)
        mViewBinding.voiceImg.setColorFilter(widgetFontColor)
        mViewBinding.locationImg.setColorFilter(widgetFontColor)
        mViewBinding.fontBlackSelect.setOnClickListener(this)
        mViewBinding.tvDate.setTextColor(widgetFontColor)
        mViewBinding.tvTime.setTextColor(widgetFontColor)
        mViewBinding.tvLocation.setTextColor(widgetFontColor)
        mViewBinding.tvTemperature.setTextColor(widgetFontColor)
        mViewBinding.tvTemperatureZoom.setTextColor(widgetFontColor)
        mViewBinding.tvWeather.setTextColor(widgetFontColor)
    }

    private fun initWidgetView() {
        // Orders located cities first and then by newest id, so the first row is the located city
        // when one exists; buildView and updateWidgetView use the same query so all of them show
        // the same city.
        val cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
        val city = cityWeather?.city
        val weatherDataNew = WeatherUtil.getFirstCityCache()
        // With no cached weather the preview keeps the layout's default texts and icon.
        if (weatherDataNew == null) {
            return
        }
        mViewBinding.tvTemperature.text = "${weatherDataNew.weather.realtime.temperature}°"
        // Only the part before the first space is shown; a null city leaves tvLocation empty.
        var cityArray = city?.split(" ")
        var cityText = cityArray?.get(0)
        if (cityText != null) {
            // Strips one trailing "市" character and then a two-character "地区" suffix, e.g. a
            // four-character name ending in "地区" has lastIndex 3, and substring(0, 2) keeps its
            // first two characters.
            if (cityText.endsWith("市")) {
                cityText = cityText.substring(0, cityText.lastIndex)
            }
            if (cityText.endsWith("地区")) {
                cityText = cityText.substring(0, cityText.lastIndex - 1)
            }
        }
        mViewBinding.tvLocation.text = cityText
        mViewBinding.tvWeather.text = WeatherUtil.skyconToChinese(weatherDataNew.weather.realtime.skycon)
        // Reads the second daily entry, so the cached daily temperature list must hold at least
        // two items.
        val temperature = weatherDataNew.weather.daily.temperature[1]
        mViewBinding.tvTemperatureZoom.text = "${temperature.min}°～${temperature.max}°C"
        mViewBinding.imgView.setImageResource(
            WeatherUtil.getWeatherIconCaiYun(weatherDataNew.weather.realtime.skycon))
    }

    override fun onClick(v: View) {
        // Each branch saves the colour under the same key initSelected reads, recolours the
        // matching preview views and shows only the chosen indicator. This keeps the preview and
        // the saved value in step without reloading.
        when (v.id) {
            R.id.font_white_select -> {
                SharedPreferencesUtils.getInstance().putInt("widget_font_color", -1)
                mViewBinding.fontsWhite.visibility = View.VISIBLE
                mViewBinding.fontsBlack.visibility = View.GONE
                mViewBinding.refreshImg.setColorFilter(-1)
                mViewBinding.voiceImg.setColorFilter(-1)
                mViewBinding.locationImg.setColorFilter(-1)
                mViewBinding.tvDate.setTextColor(-1)
                mViewBinding.tvTime.setTextColor(-1)
                mViewBinding.tvLocation.setTextColor(-1)
                mViewBinding.tvTemperature.setTextColor(-1)
                mViewBinding.tvTemperatureZoom.setTextColor(-1)
                mViewBinding.tvWeather.setTextColor(-1)
            }
            R.id.font_black_select -> {
                SharedPreferencesUtils.getInstance().putInt("widget_font_color", -16777216)
                mViewBinding.fontsWhite.visibility = View.GONE
                mViewBinding.fontsBlack.visibility = View.VISIBLE
                mViewBinding.refreshImg.setColorFilter(-16777216)
                mViewBinding.voiceImg.setColorFilter(-16777216)
                mViewBinding.locationImg.setColorFilter(-16777216)
                mViewBinding.tvDate.setTextColor(-16777216)
                mViewBinding.tvTime.setTextColor(-16777216)
                mViewBinding.tvLocation.setTextColor(-16777216)
                mViewBinding.tvTemperature.setTextColor(-16777216)
                mViewBinding.tvTemperatureZoom.setTextColor(-16777216)
                mViewBinding.tvWeather.setTextColor(-16777216)
            }
            R.id.black_select -> {
                SharedPreferencesUtils.getInstance().putInt("widget_bg_color", -16777216)
                mViewBinding.imgBg.setColorFilter(-16777216)
                mViewBinding.bgBlack.visibility = View.VISIBLE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.GONE
            }
            R.id.blue_select -> {
                SharedPreferencesUtils.getInstance().putInt("widget_bg_color", resources.getColor(R.color.widget_bg_blue))
                mViewBinding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_blue))
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.VISIBLE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.GONE
            }
            R.id.green_select -> {
                SharedPreferencesUtils.getInstance().putInt("widget_bg_color", resources.getColor(R.color.widget_bg_green))
                mViewBinding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_green))
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.VISIBLE
                mViewBinding.bgRed.visibility = View.GONE
            }
            R.id.red_select -> {
                SharedPreferencesUtils.getInstance().putInt("widget_bg_color", resources.getColor(R.color.widget_bg_red))
                mViewBinding.imgBg.setColorFilter(resources.getColor(R.color.widget_bg_red))
                mViewBinding.bgBlack.visibility = View.GONE
                mViewBinding.bgBlue.visibility = View.GONE
                mViewBinding.bgGreen.visibility = View.GONE
                mViewBinding.bgRed.visibility = View.VISIBLE
            }
        }
    }

    private fun updateWidgetView() {
        // Redraws every placed instance of WeatherWidgetProvider, not just the one being
        // configured.
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val thisWidget = ComponentName(this, WeatherWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        appWidgetIds?.let {
            for (appWidgetId in it) {
                // City and cache are read again on each pass, so every widget gets the data
                // current at that moment.
                val cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                val city = cityWeather?.city
                val weatherDataNew = WeatherUtil.getFirstCityCache()
                LogUtils.fungLog("weatherData == ${weatherDataNew?.weather}    city == $city ")
                // Pushes buildView's layout to all widgets of the provider, then hands the same
                // weather and city to WidgetUpdateHelper.drawWidget for this id.
                appWidgetManager.updateAppWidget(thisWidget, buildView(weatherDataNew, this))
                WidgetUpdateHelper.drawWidget(this, appWidgetId, 0, 0, weatherDataNew, city)
            }
        }
    }

    /**
     * Builds the widget layout from the saved colour preferences and, when both weather data and a
     * city exist, fills in the weather texts, icon and the refresh and voice actions. Without them
     * only colours, visibility and the tap-to-open action are set.
     */
    fun buildView(weatherData: CaiYWeatherBean.Data?, context: Context?): RemoteViews {
        var widgetBgColor = SharedPreferencesUtils.getInstance().getInt("widget_bg_color",
            resources.getColor(R.color.widget_bg_blue)
        )
        var widgetFontColor = SharedPreferencesUtils.getInstance().getInt("widget_font_color", -1)
        var remoteViews = RemoteViews(context?.packageName, R.layout.layout_weather_widget)
        remoteViews.setInt(R.id.img_bg, "setColorFilter", widgetBgColor)
        // The expression always evaluates to (0 / 100) * 255 = 0, so the saved widget_bg_alpha is
        // not read here.
        remoteViews.setInt(R.id.img_bg, "setImageAlpha", (((100 - 100).toFloat() / 100) * 255).toInt())

        remoteViews.setInt(R.id.refresh_img, "setColorFilter", widgetFontColor)
        remoteViews.setInt(R.id.voice_img, "setColorFilter", widgetFontColor)
        remoteViews.setInt(R.id.location_img, "setColorFilter", widgetFontColor)

        remoteViews.setInt(R.id.tv_date, "setTextColor", widgetFontColor)
        remoteViews.setInt(R.id.tv_time, "setTextColor", widgetFontColor)
        remoteViews.setInt(R.id.tv_location, "setTextColor", widgetFontColor)
        remoteViews.setInt(R.id.tv_temperature, "setTextColor", widgetFontColor)
        remoteViews.setInt(R.id.tv_temperature_zoom, "setTextColor", widgetFontColor)
        remoteViews.setInt(R.id.tv_weather, "setTextColor", widgetFontColor)
        // Swaps the loading view for the content container and background so the finished layout
        // is what the widget shows.
        remoteViews.setViewVisibility(R.id.loading_view, View.GONE)
        remoteViews.setViewVisibility(R.id.ll_container, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.img_bg, View.VISIBLE)
        // 设置点击打开应用事件
        var clickIntent = Intent()
        // The component names a fixed package together with NotifyClickActivity's class name; the
        // intent needs FLAG_ACTIVITY_NEW_TASK because it is started from outside an activity.
        clickIntent.component = ComponentName(
            "com.mm.aweather.plus",
            NotifyClickActivity::class.java.name
        )
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        remoteViews.setOnClickPendingIntent(
            R.id.container, PendingIntent.getActivity(
                context,
                0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Same located-first, newest-id query as initWidgetView, so the widget and the preview
        // name the same city.
        var city = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)?.city
        if (weatherData != null && city != null) {
            // Voice and refresh broadcasts go back to WeatherWidgetProvider under distinct actions
            // and request codes 1189 and 1190. FLAG_UPDATE_CURRENT reuses a matching PendingIntent
            // and replaces its extras.
            val voiceIntent = Intent(context, WeatherWidgetProvider::class.java)
                .setAction("com.mm.weather.widget.action.ACTION_VOICE")
            val mVoicePendingIntent =
                PendingIntent.getBroadcast(context, 1189, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.voice_container, mVoicePendingIntent)
            val intent = Intent(context, WeatherWidgetProvider::class.java)
                .setAction("com.mm.weather.widget.action.ACTION_UPDATE")
            val mPendingIntent =
                PendingIntent.getBroadcast(context, 1190, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, mPendingIntent)
            remoteViews.setTextViewText(R.id.tv_temperature, "${weatherData.weather.realtime.temperature}°")
            // Same first-word and suffix trimming as initWidgetView, so the widget and the preview
            // show identical location text.
            var cityArray = city.split(" ")
            var cityText = cityArray[0]
            if (cityText.endsWith("市")) {
                cityText = cityText.substring(0, cityText.lastIndex)
            }
            if (cityText.endsWith("地区")) {
                cityText = cityText.substring(0, cityText.lastIndex - 1)
            }
            remoteViews.setTextViewText(R.id.tv_location, cityText)
            remoteViews.setTextViewText(R.id.tv_weather, WeatherUtil.skyconToChinese(weatherData.weather.realtime.skycon))
            val temperature = weatherData.weather.daily.temperature[1]
            remoteViews.setTextViewText(R.id.tv_temperature_zoom, "${temperature.min}°～${temperature.max}°C")
            remoteViews.setImageViewResource(
                R.id.img_view,
                WeatherUtil.getWeatherIconCaiYun(weatherData.weather.realtime.skycon)
            )
        }
        return remoteViews
    }

    fun onViewClick(v: View) {
    }

}
