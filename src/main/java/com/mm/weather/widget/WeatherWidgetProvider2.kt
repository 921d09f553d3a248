/*
 * Runs the second weather home-screen widget. It handles the system widget events and three custom
 * broadcast actions: voice playback, manual refresh and opening the app. Full drawing goes through
 * WidgetUpdateHelper2, while this class itself only pushes partial updates for the spinning
 * refresh icon and the reset speaker icon. State that must last between broadcasts lives in the
 * companion object. onEnabled sets first and onAppWidgetOptionsChanged consumes it once. loading
 * blocks overlapping refreshes until the weather callback answers. thread marks active voice
 * playback, so a second voice tap stops it.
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

class WeatherWidgetProvider2 : AppWidgetProvider() {

    private val ACTION_PREVIOUS_MONTH = "com.mm.weather.widget.action.PREVIOUS_MONTH"
    private val ACTION_NEXT_MONTH = "com.mm.weather.widget.action.NEXT_MONTH"
    private val ACTION_RESET_MONTH = "com.mm.weather.widget.action.RESET_MONTH"
    private val PREF_YEAR = "year"
    private val PREF_MONTH = "month"

    /**
     * The system makes a fresh receiver instance for each broadcast, so flags that must survive
     * from one broadcast to the next are kept here instead of in instance fields.
     */
    companion object {
        const val ACTION_UPDATE: String = "com.mm.weather.widget.action.ACTION_UPDATE2"

        const val ACTION_VOICE: String = "com.mm.weather.widget.action.ACTION_VOICE2"

        const val ACTION_ONCLICK: String = "com.mm.weather.widget.action.ACTION_ONCLICK2"

        /**
         * True only between onEnabled and the next options change, which then draws once from
         * cached weather and clears it.
         */
        var first = false;
        /**
         * Set when a refresh starts and cleared only by the refresh callback's onResult or
         * onError; while it is true, further refresh taps return at once.
         */
        var loading = false
        var voicing = false
        /**
         * Non-null with exit false means voice playback is in progress; stopping sets exit and
         * then drops the reference.
         */
        var thread: ThreadVoiceWidget? = null


        /**
         * widget  刷新 icon 旋转动画
         */
        private fun animateRefreshIcon(context: Context, provider: WeatherWidgetProvider2) {
            LogUtils.fungLog("update weather~~~");
            // The icon is decoded once, and each frame rotates this unrotated original, so the
            // angles never compound from frame to frame.
            val refreshBitmap = BitmapFactory.decodeResource(context.resources,
                    R.drawable.ic_widget_refresh)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // Draws 38 frames 10° apart, sleeping 30 ms after each, so the spin lasts a little
            // over a second. The last frame (i = 37) rests at 370 % 360 = 10°. Each frame updates
            // only the refresh icon of every instance of this provider. The sleeps block the
            // thread, so this must not run on the main thread, where onReceive runs.
            for (i in 0..37) {
                val angle = ((i * 10) % 360).toFloat();

                val rv = RemoteViews(context.getPackageName(), R.layout.layout_weather_widget2);
                // The provider instance is passed in only so this companion function can reach the
                // private rotateBitmap.
                rv.setImageViewBitmap(R.id.refresh_img, provider.rotateBitmap(refreshBitmap, angle));

                val cn = ComponentName(context, WeatherWidgetProvider2::class.java)
                // A partial update merges just the refresh image into the views already shown,
                // keeping the text and click handlers set by the full draw.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(cn), rv)

                SystemClock.sleep(30);
            }
        }


        /**
         * Used as the completion callback of voice playback. If the voice thread is still active,
         * it flags the thread to exit, calls MediaPlayerUtil.onCompletion, restores the speaker
         * icon on every instance and clears thread so the next voice tap starts playback again; if
         * thread is null or already exited, nothing happens.
         */
        private fun stopVoicePlayback(context: Context) {
            thread?.run {
                if (!thread!!.exit) {
                    try {
                        LogUtils.fungLog("widget stop voiceThread~~~~~~~~~~~")
                        thread!!.exit = true;
                    } catch (e: Exception) {

                    }
                    MediaPlayerUtil.onCompletion();

                    val bitmap = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_widget_laba
                    )

                    val rv = RemoteViews(context.getPackageName(), R.layout.layout_weather_widget2);
                    rv.setImageViewBitmap(R.id.voice_img, bitmap)
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val cn = ComponentName(context, WeatherWidgetProvider2::class.java)
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(cn), rv)
                    thread = null
                }
            }
        }
    }

    private fun drawWidget(context: Context, id: Int) {
        WidgetUpdateHelper2.drawWidget(context, id, 0, 0, null, null);
    }

    private fun redrawWidgets(context: Context) {
        val widgetManager = AppWidgetManager.getInstance(context)

        val widgetComponent = ComponentName(context, WeatherWidgetProvider2::class.java)
        val widgetIds = widgetManager.getAppWidgetIds(widgetComponent)
        for (widgetId in widgetIds) {
            drawWidget(context, widgetId)
        }
    }

    /**
     * 旋转图片
     * @param origin
     * @param alpha
     * @return
     */
    private fun rotateBitmap(origin: Bitmap?, alpha: Float): Bitmap? {
        // A null source yields null instead of throwing.
        if (origin == null) {
            return null
        }
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix.reset()
        // createBitmap with a rotation matrix returns a bitmap sized to the rotated bounds: at 90°
        // width and height swap, and at 45° a square icon grows by about 1.41 per side; the true
        // argument turns on filtering for smoother edges.
        matrix.postRotate(alpha)
        // 围绕原地进行旋转
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
        return newBM
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.fungLog("onUpdate..")
        // Each id the system asks to refresh is drawn in turn.
        appWidgetIds.forEach {
            drawWidget(context, it)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogUtils.fungLog("onAppWidgetOptionsChanged");
        if (newOptions != null) {
            var w: Int
            var h: Int
            var widthDp2 = 0
            // Portrait uses the screen width in dp, the maximum height and the minimum width as a
            // cap; landscape uses the host's maximum width and minimum height, and the cap equals
            // the width, so the clamp below changes nothing.
            if (context.resources.configuration.orientation
                == Configuration.ORIENTATION_PORTRAIT
            ) {
                //竖屏
                w = DisplayUtils.getScreenWidth();
                w = DisplayUtils.px2dp(w)
                h = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

                widthDp2 = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            } else {
                //横屏
                w = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

                h = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                widthDp2 = w
            }
            LogUtils.fungLog(" onAppWidgetOptionsChanged   and   w==" + w + ", h==" + h + "  widthDp2==" + widthDp2
                    + ",  first==" + first);

            // Example: a 1080 px screen at 3x density gives 360 dp; with a minimum width of 320
            // dp, w becomes 320.
            if (w > widthDp2) {
                w = widthDp2
            }

            var cityWeather: CityWeather? = null
            var city: String? = null
            var weatherData: CaiYWeatherBean.Data? = null
            // Only the first options change after onEnabled loads a city and cached weather; on
            // later changes weatherData stays null, so nothing is drawn here. The city is the
            // located one if there is one, else the one with the highest id.
            if (first) {
                cityWeather = LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java);
                city = cityWeather?.city
                weatherData = WeatherUtil.getFirstCityCache();
                LogUtils.fungLog("weatherData == " + weatherData?.weather + "    city == " + city + " ");
                first = false;
            }

            // Nothing is drawn when the cache holds no data.
            weatherData?.run {
                WidgetUpdateHelper2.drawWidget(context, appWidgetId, w, h, weatherData, city);
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive routes the standard widget broadcasts to onUpdate, onEnabled and the
        // other callbacks; the custom actions are not among them and reach the when below.
        super.onReceive(context, intent)
        val action = intent!!.action
        LogUtils.fungLog("onReceive action ==" + action);
        when (action) {
            ACTION_VOICE -> {//语音播放
                // A tap during active playback acts as stop: it runs the same steps as
                // stopVoicePlayback, then returns so no new playback starts.
                thread?.run {
                    if (!thread!!.exit) {
                        try {
                            LogUtils.fungLog("widget stop voiceThread~~~~~~~~~~~")
                            thread!!.exit = true;
                        } catch (e: Exception) {

                        }
                        MediaPlayerUtil.onCompletion();

                        val bitmap = BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.ic_widget_laba
                        )

                        val rv = RemoteViews(context.getPackageName(), R.layout.layout_weather_widget2);
                        rv.setImageViewBitmap(R.id.voice_img, bitmap)
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        val cn = ComponentName(context, WeatherWidgetProvider2::class.java)
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(cn), rv)
                        thread = null
                        return
                    }
                }

                val cityWeather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                if (cityWeather == null) return;
                // Only the first space-separated part of the stored city is spoken, so "A B" gives
                // "A".
                val city = cityWeather.city!!.split(" ")[0]
                val weatherData = WeatherUtil.getFirstCityCache();
                if (weatherData != null) {
                    // Any current playback is ended first; voiceWeather's completion callback
                    // later resets the icon through stopVoicePlayback.
                    MediaPlayerUtil.onCompletion();
                    val weatherStr =
                        WeatherUtil.generateVoiceContent(weatherData.weather, city);
                    WeatherPresenter.voiceWeather(
                        city, weatherStr
                    ) {
                        stopVoicePlayback(context)
                    }
                }

                // The thread is created even when the cache is empty, and its presence is what
                // lets the next voice tap stop playback.
                thread = ThreadVoiceWidget(context, true);
                thread!!.start();
            }

            ACTION_UPDATE -> {//更新天气

                if (loading) {//加载中
                    return
                }

                // The flag is set before the spin starts, so a second tap during the refresh
                // returns early.
                loading = true
                // The animation sleeps between frames, so it runs on its own thread; this local
                // val shadows the companion thread and leaves the voice thread alone.
                val thread = Thread(Runnable {
                    animateRefreshIcon(context, this)
                })
                thread.start()

                val cityWeather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                WeatherUtil.getFirstCityWeather(
                    cityWeather,
                    object : WeatherContract.GetWeatherDataCallback {
                        // On success every instance is redrawn with the fresh data and the stored
                        // city, a toast confirms, and loading clears.
                        override fun onResult(dataBean: CaiYWeatherBean.Data) {
                            val appWidgetManager = AppWidgetManager.getInstance(context)
                            val appWidgetIds =
                                appWidgetManager.getAppWidgetIds(
                                    ComponentName(
                                        context,
                                        WeatherWidgetProvider2::class.java
                                    )
                                )
                            appWidgetIds.forEach {
                                LogUtils.fungLog("update widget by refresh btn")
                                WidgetUpdateHelper2.drawWidget(
                                    context,
                                    it,
                                    0,
                                    0,
                                    dataBean,
                                    cityWeather.city
                                )
                            }

                            ToastUitl.showShort("已更新天气信息");

                            loading = false
                        }

                        // Only loading is cleared, so the next tap can retry.
                        override fun onError() {
                            loading = false
                        }
                    })
            }

            ACTION_ONCLICK -> {//点击
                try {
                    // Opens MainActivity when it already exists, else SplashActivity;
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // Activity.
                    val intent = if (CommonUtils.isExistMainActivity(MainActivity::class.java))
                        Intent(context, MainActivity::class.java) else
                        Intent(context, SplashActivity::class.java);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Any failure while checking or starting falls back to SplashActivity.
                    val intent = Intent(context, SplashActivity::class.java);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

            }
        }
    }

    /**
     * 此方法将在第一个实例化后添加到主机的桌面小部件的时候被调用。当你的应用程序第一次安装在主机上的时候，
     * 如果用户添加你的 AppWidget的多个情况下，它只在第一次被调用。如果完全移除 AppWidget(即从你的应用
     * 已删除的所有 AppWidget 的托管桌面)，那么如果另一个被添加之后，onEnabled() 将被再次调用。
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        LogUtils.fungLog("onEnabled");
        // Arms the one-time draw in onAppWidgetOptionsChanged.
        first = true;
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        LogUtils.fungLog("onDisabled")
        // Runs when the last instance is removed: it clears first, stores the current time under
        // FIRST_NEED_SHOW and stores the count 2 under SHOW_CREATE_TIMES.
        first = false;

        SharedPreferencesUtils.getInstance().putLong(
            Constants.SharePreferenceKey.FIRST_NEED_SHOW,
            System.currentTimeMillis()
        );
        SharedPreferencesUtils.getInstance().putInt(
            Constants.SharePreferenceKey.SHOW_CREATE_TIMES,
            2
        )
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        // Only logs; restored ids are not redrawn here.
        LogUtils.fungLog("onRestored")
    }
}
