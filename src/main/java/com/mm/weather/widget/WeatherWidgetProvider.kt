/*
 * Drives a home-screen weather widget from its broadcasts: lifecycle callbacks redraw every
 * instance through WidgetUpdateHelper, and custom actions open the app, toggle spoken weather, or
 * refresh the forecast. The refresh spins the refresh icon on a background thread while
 * WeatherUtil fetches data, then redraws every instance with the result. The receiver object is
 * created anew for each broadcast, so state that must outlive one call (the first-draw flag, the
 * voice thread, the loading guard) lives in the companion object. The stored city comes from
 * LitePal, with the located city first and otherwise the highest id.
 */
package com.mm.weather.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import android.widget.RemoteViews

import com.mm.common.utils.Constants
import com.mm.common.utils.DisplayUtils
import com.mm.common.utils.LogUtils
import com.mm.common.utils.ToastUitl
import com.mm.weather.R
import com.mm.weather.activity.MainActivity
import com.mm.weather.activity.SplashActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.contract.WeatherContract
import com.mm.weather.presenter.WeatherPresenter
import com.mm.weather.utils.CommonUtils
import com.mm.weather.utils.MediaPlayerUtil
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.utils.WeatherUtil

import org.litepal.LitePal

class WeatherWidgetProvider : AppWidgetProvider() {

    private val ACTION_PREVIOUS_MONTH = "com.mm.weather.widget.action.PREVIOUS_MONTH"
    private val ACTION_NEXT_MONTH = "com.mm.weather.widget.action.NEXT_MONTH"
    private val ACTION_RESET_MONTH = "com.mm.weather.widget.action.RESET_MONTH"

    private val PREF_YEAR = "year"
    private val PREF_MONTH = "month"

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        LogUtils.fungLog("onEnabled")
        first = true
    }


    /**
     * Passes zero width and height with no weather data or city, so WidgetUpdateHelper must draw
     * from whatever it can reach on its own.
     */
    private fun drawWidget(context: Context, appWidgetId: Int) {
        WidgetUpdateHelper.drawWidget(context, appWidgetId, 0, 0, null, null)
    }

    /**
     * Looks up every placed instance of this provider and redraws each one without data.
     */
    private fun redrawWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, this::class.java))
        for (appWidgetId in appWidgetIds) {
            drawWidget(context, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class still routes the standard widget broadcasts to onUpdate, onEnabled,
        // onDisabled and the other callbacks. The custom actions are then handled here.
        super.onReceive(context, intent)
        val action = intent!!.action
        LogUtils.fungLog("onReceive action ==" + action)
        when (action) {
            ACTION_ONCLICK -> {
                try {
                    // Opens MainActivity only when CommonUtils reports it exists, otherwise
                    // SplashActivity. FLAG_ACTIVITY_NEW_TASK is required because a broadcast
                    // receiver context has no task of its own.
                    val i = if (CommonUtils.isExistMainActivity(MainActivity::class.java)) {
                        Intent(context, MainActivity::class.java)
                    } else {
                        Intent(context, SplashActivity::class.java)
                    }
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(i)
                } catch (e: Exception) {
                    // Any failure in the check or launch falls back to the splash screen.
                    val i = Intent(context, SplashActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(i)
                }
            }
            ACTION_VOICE -> {
                // A live, unfinished voice thread turns this action into a stop button. It stops
                // playback, puts the speaker icon back on every instance, clears the thread and
                // returns without speaking again.
                if (null != thread) {
                    if (!thread!!.exit) {
                        try {
                            LogUtils.fungLog("widget stop voiceThread~~~~~~~~~~~")
                            thread!!.exit = true
                        } catch (e: Exception) {
                        }
                        MediaPlayerUtil.onCompletion()
                        val laba = BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.ic_widget_laba
                        )
                        val rv = RemoteViews(context.packageName, R.layout.layout_weather_widget)
                        rv.setImageViewBitmap(R.id.voice_img, laba)
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        // partiallyUpdateAppWidget changes only the image set here and keeps the
                        // rest of each instance's current views.
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(
                            ComponentName(context, WeatherWidgetProvider::class.java)), rv
                        )
                        thread = null
                        return
                    }
                }
                // The first row in this order is the located city if there is one, otherwise the
                // newest saved city. With no saved city at all, nothing is spoken.
                val currentCityWeather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                        ?: return
                val cityName = currentCityWeather.city!!
                // Only the first space-separated word is spoken as the city, so "Beijing Chaoyang"
                // becomes "Beijing".
                val city = cityName.split(" ")[0]

                val remoteWeatherDatas = WeatherUtil.getFirstCityCache()
                // Speech starts only when cached weather exists. The voice thread below is still
                // started either way.
                remoteWeatherDatas?.let {
                    MediaPlayerUtil.onCompletion()
                    WeatherPresenter.voiceWeather(
                        city,
                        WeatherUtil.generateVoiceContent(
                            it.weather, city
                        )
                    ) {
                        // voice finished: stop the voice thread and restore the speaker icon
                        if (null != thread) {
                            // This completion callback repeats the stop path above, so the icon is
                            // reset when playback ends on its own. It acts only if the thread has
                            // not already been stopped.
                            if (!thread!!.exit) {
                                try {
                                    LogUtils.fungLog("widget stop voiceThread~~~~~~~~~~~")
                                    thread!!.exit = true
                                } catch (e: Exception) {
                                }
                                MediaPlayerUtil.onCompletion()
                                val laba = BitmapFactory.decodeResource(
                                    context.resources,
                                    R.drawable.ic_widget_laba
                                )
                                val rv = RemoteViews(context.packageName, R.layout.layout_weather_widget)
                                rv.setImageViewBitmap(R.id.voice_img, laba)
                                val appWidgetManager = AppWidgetManager.getInstance(context)
                                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(
                                    ComponentName(context, WeatherWidgetProvider::class.java)), rv
                                )
                                thread = null
                            }
                        }
                    }
                }

                // The new thread is stored in the companion, so the next ACTION_VOICE broadcast,
                // which arrives on a fresh receiver object, can find it and stop it.
                thread = ThreadVoiceWidget(context)
                thread!!.start()
            }
            ACTION_UPDATE -> {
                // The companion flag drops refresh taps while a fetch is running. Both callback
                // branches clear it.
                if (loading) {
                    return
                }
                loading = true
                // spin the refresh icon while the weather is loading
                Thread {
                    LogUtils.fungLog("update weather~~~")
                    val bitmap =
                        BitmapFactory.decodeResource(context.resources, R.drawable.ic_widget_refresh)
                    val angle = 10
                    val am = AppWidgetManager.getInstance(context)
                    // The loop runs 360/10 + 2 = 38 frames, with i from 0 to 37. The angle i*10 %
                    // 360 goes 0, 10, ... 350, then wraps to 0 and ends at 10. At 30 ms per frame
                    // this takes a little over a second, and it runs separately from the fetch.
                    for (i in 0 until 360.div(angle) + 2) {
                        val rotated = i * angle % 360
                        val rv =
                            RemoteViews(context.packageName, R.layout.layout_weather_widget)
                        rv.setImageViewBitmap(
                            R.id.refresh_img,
                            rotateBitmap(bitmap, rotated.toFloat())
                        )
                        am.partiallyUpdateAppWidget(
                            am.getAppWidgetIds(ComponentName(
                                context,
                                WeatherWidgetProvider::class.java
                            )), rv
                        )
                        SystemClock.sleep(30)
                    }
                }.start()
                val currentCityWeather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                WeatherUtil.getFirstCityWeather(currentCityWeather, object :
                    WeatherContract.GetWeatherDataCallback {
                    override fun onError() {
                        loading = false
                    }

                    // Redraws each placed instance with the fresh data and the same city row
                    // chosen before the fetch, passing zero size, then shows a short confirmation
                    // toast.
                    override fun onResult(dataBean: CaiYWeatherBean.Data) {
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        val appWidgetIds =
                            appWidgetManager.getAppWidgetIds(ComponentName(context, WeatherWidgetProvider::class.java))
                        for (appWidgetId in appWidgetIds) {
                            LogUtils.fungLog("update widget by refresh btn")
                            WidgetUpdateHelper.drawWidget(
                                context,
                                appWidgetId,
                                0,
                                0,
                                dataBean,
                                currentCityWeather.city
                            )
                        }
                        ToastUitl.showShort("已更新天气信息")
                        loading = false
                    }
                })

            }
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtils.fungLog("onRestored")
    }

    /**
     * Runs when the last instance is removed. It clears the first-draw flag, stores the current
     * time under FIRST_NEED_SHOW and sets SHOW_CREATE_TIMES to 2.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        LogUtils.fungLog("onDisabled")

        first = false
        SharedPreferencesUtils.getInstance()
            .putLong(Constants.SharePreferenceKey.FIRST_NEED_SHOW, System.currentTimeMillis())
        SharedPreferencesUtils.getInstance().putInt(Constants.SharePreferenceKey.SHOW_CREATE_TIMES, 2)

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.fungLog("onUpdate..")
        // Only the ids in this broadcast are redrawn, and each is drawn without weather data.
        for (appWidgetId in appWidgetIds) {
            drawWidget(context, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogUtils.fungLog("onAppWidgetOptionsChanged")
        // The options bundle holds the widget's size range in dp. Portrait uses the screen width
        // in dp with the minimum width and the maximum height. Landscape uses the maximum width
        // and the minimum height.
        newOptions?.let {
            val w: Int
            val h: Int
            val widthDp2: Int
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                w = DisplayUtils.px2dp(DisplayUtils.getScreenWidth())
                widthDp2 = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                h = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            } else {
                w = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                h = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                widthDp2 = w
            }

            LogUtils.fungLog(" onAppWidgetOptionsChanged   and   w==" + w + ", h==" + h + "  widthDp2==" + widthDp2 + ",  first==" + first)
            // fw is the smaller of the two widths. For example, with w = 360 and a minimum width
            // of 320, fw is 320. In landscape both values are equal.
            val fw = if (w > widthDp2) widthDp2 else w

            var weatherData: CaiYWeatherBean.Data? = null
            var city: String? = null
            // Only the first options change after onEnabled loads the city and cached weather. The
            // flag is cleared even when the cache is empty, so later size changes draw nothing
            // here.
            if (first) {
                val currentCityWeather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                currentCityWeather?.let { city = it.city }
                weatherData = WeatherUtil.getFirstCityCache()
                first = false
                LogUtils.fungLog("weatherData == ${weatherData?.weather}    city == $city ")
            }
            if (weatherData != null) {
                // The measured size reaches WidgetUpdateHelper only on this path. The other
                // callers pass zero for both.
                WidgetUpdateHelper.drawWidget(context, appWidgetId, fw, h, weatherData, city)
            }
        }
    }

    /**
     * A null source gives null. Otherwise the whole bitmap is rotated about its origin by alpha
     * degrees, with filtering on.
     */
    private fun rotateBitmap(origin: Bitmap?, alpha: Float): Bitmap? {
        origin?.let {
            val width = origin.width
            val height = origin.height
            val matrix = Matrix()
            matrix.reset()
            matrix.setRotate(alpha)
            // createBitmap sizes the result to the bounds of the rotated rectangle. At 45° a
            // square of side s comes out about s·√2 wide, while multiples of 90° keep the size.
            return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
        }
        return null
    }


    companion object {
        /**
         * Set by onEnabled and consumed by the first onAppWidgetOptionsChanged, which then draws
         * once with cached data.
         */
        var first: Boolean = false
        const val ACTION_UPDATE = "com.mm.weather.widget.action.ACTION_UPDATE"
        const val ACTION_VOICE = "com.mm.weather.widget.action.ACTION_VOICE"
        const val ACTION_ONCLICK = "com.mm.weather.widget.action.ACTION_ONCLICK"

        /**
         * The current voice thread, shared across broadcasts. Non-null with exit unset means
         * speech is in progress.
         */
        var thread: ThreadVoiceWidget? = null
        var loading = false

        var voicing = false
    }
}
