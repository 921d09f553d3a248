/*
 * Builds and pushes the full view of one widget instance that uses layout_weather_widget.
 * drawWidget first settles the size, taken from the arguments or, when either is zero, from the
 * host's widget options. It pads the content when the width is under 328 dp, links a tap on the
 * body to NotifyClickActivity and links the voice and refresh buttons to broadcasts for
 * WeatherWidgetProvider. It then tints the views from saved preferences and fills in temperature,
 * place, sky text and icon from the given or cached data. Nothing is pushed if the size stays
 * zero.
 */
package com.mm.weather.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.RemoteViews

import com.mm.common.utils.DisplayUtils
import com.mm.common.utils.LogUtils
import com.mm.weather.R
import com.mm.weather.activity.NotifyClickActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.utils.WeatherUtil

import org.litepal.LitePal

class WidgetUpdateHelper {
    companion object {

        /**
         * Callers pass 0 for width or height to have the size looked up here, and null weatherData
         * to have the located or newest city and its cached weather loaded.
         */
        @JvmStatic
        fun drawWidget(
            context: Context,
            appWidgetId: Int,
            width: Int,
            height: Int,
            weatherData: CaiYWeatherBean.Data?,
            city: String?
        ) {
            var w = width
            var h = height
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Portrait takes the screen width in dp, capped by the minimum width; landscape takes
            // the maximum width and minimum height.
            if (w == 0 || h == 0) {
                val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
                if (options != null) {
                    var widthDp2 = 0
                    if (context.resources.configuration.orientation
                        == Configuration.ORIENTATION_PORTRAIT
                    ) {
                        //竖屏
                        w = DisplayUtils.getScreenWidth();
                        w = DisplayUtils.px2dp(w)
                        h = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

                        widthDp2 = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    } else {
                        //横屏
                        w = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

                        h = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                    }
                    LogUtils.fungLog("w==$w, h==$h   widthDp2==$widthDp2");

                    // widthDp2 stays 0 in landscape, so the cap applies only in portrait.
                    if (widthDp2 > 0 && w > widthDp2) {
                        w = widthDp2
                    }
                } else {
                    w = 0
                    h = 0
                }
            } else {
                LogUtils.fungLog("init  w==$w, h==$h")
            }

            // A size still unknown, for example options without the size keys, where getInt
            // returns 0, means nothing at all is pushed.
            if (w == 0 || h == 0) return;

            var paddingW = 0;
            var paddingH = 0;
            //宽度不足时增加内边距
            if (w < 328) {
                // Half the shortfall goes on each side, and the vertical padding is scaled by
                // 82/328: for w = 288, off = 40, paddingW = 20 and paddingH = 40*82/328/2 = 5.
                val offWidth = 328 - w;
                paddingW = offWidth / 2;
                paddingH = offWidth * 82 / 328 / 2;
            }

            val rv = RemoteViews(context.getPackageName(), R.layout.layout_weather_widget);
            rv.setViewVisibility(R.id.loading_view, View.GONE);
            rv.setViewVisibility(R.id.ll_container, View.VISIBLE);
            rv.setViewVisibility(R.id.img_bg, android.view.View.VISIBLE);

            LogUtils.fungLog("width padding = $paddingW   height padding = $paddingH");
            // The padding is computed in dp and converted to px, as setViewPadding expects.
            rv.setViewPadding(
                R.id.container, DisplayUtils.dp2px(paddingW * 1.0f),
                DisplayUtils.dp2px(paddingH * 1.0f),
                DisplayUtils.dp2px(paddingW * 1.0f),
                DisplayUtils.dp2px(paddingH * 1.0f)
            );

            //点击Item进入主页面 按钮绑定
            val intent = Intent()
            // The target package is a fixed name instead of the context's own package.
            intent.setComponent(
                ComponentName(
                    "com.mm.aweather.plus",
                    NotifyClickActivity::class.java.getName()
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Request code 0 with FLAG_UPDATE_CURRENT means every instance shares and refreshes
            // one PendingIntent for this intent.
            rv.setOnClickPendingIntent(
                R.id.container,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            );

            // These broadcasts go to WeatherWidgetProvider with the unsuffixed actions, not to
            // WeatherWidgetProvider2, whose actions end in 2; the distinct request codes and
            // actions keep the voice and refresh PendingIntents apart.
            rv.setOnClickPendingIntent(
                R.id.voice_container, PendingIntent.getBroadcast(
                    context,
                    1189,
                    Intent(context, WeatherWidgetProvider::class.java).setAction("com.mm.weather.widget.action.ACTION_VOICE"),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            );

            rv.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(
                context,
                1190,
                Intent(context, WeatherWidgetProvider::class.java).setAction("com.mm.weather.widget.action.ACTION_UPDATE"),
                PendingIntent.FLAG_UPDATE_CURRENT
            ))

            //设置控件颜色与透明度
            val bgColor = SharedPreferencesUtils.getInstance().getInt(
                "widget_bg_color",
                context.resources.getColor(R.color.widget_bg_blue)
            )
            // Stored as a transparency percentage, so it is inverted into image alpha: 100 gives
            // 0, 0 gives 255, and 30 gives (70/100)*255 = 178.
            val bgAlpha =
                SharedPreferencesUtils.getInstance().getInt("widget_bg_alpha", 100)
            // The default -1 is opaque white as an ARGB int.
            val fontColor =
                SharedPreferencesUtils.getInstance().getInt("widget_font_color", -1)
            rv.setInt(R.id.img_bg, "setColorFilter", bgColor);
            //取反
            rv.setInt(
                R.id.img_bg, "setImageAlpha", (((100 - bgAlpha) / 100.0f) * 255).toInt()
            );

            rv.setInt(R.id.refresh_img, "setColorFilter", fontColor);
            rv.setInt(R.id.voice_img, "setColorFilter", fontColor);
            rv.setInt(R.id.location_img, "setColorFilter", fontColor);
            rv.setInt(R.id.tv_date, "setTextColor", fontColor);
            rv.setInt(R.id.tv_time, "setTextColor", fontColor);
            rv.setInt(R.id.tv_location, "setTextColor", fontColor);
            rv.setInt(R.id.tv_temperature, "setTextColor", fontColor);
            rv.setInt(R.id.tv_temperature_zoom, "setTextColor", fontColor);
            rv.setInt(R.id.tv_weather, "setTextColor", fontColor);

            var cityName = city;
            var weatherData = weatherData;
            // Without data, a missing city still pushes the tinted but empty layout and stops.
            if (weatherData == null) {
                val cityWeather =
                    LitePal.order("isLocated desc,id desc").findFirst(CityWeather::class.java)
                        ?: return appWidgetManager.updateAppWidget(appWidgetId, rv);
                cityName = cityWeather.city
                weatherData = WeatherUtil.getFirstCityCache();
                LogUtils.fungLog("weatherData == null    city == $city ");
            }

            if (weatherData != null) {
                rv.setTextViewText(
                    R.id.tv_temperature, weatherData
                        .weather.realtime.temperature.toString() + "°"
                );
                // Takes the first space-separated part and strips one trailing 市 character.
                var location = cityName!!.split(" ")[0];
                if (location.endsWith("市")) {
                    location = location.substring(0, location.lastIndex);
                }
                // lastIndex - 1 drops both characters of 地区: "AB地区" has lastIndex 3, so
                // substring(0, 2) gives "AB".
                if (location.endsWith("地区")) {
                    location = location.substring(0, location.lastIndex - 1);
                }
                rv.setTextViewText(R.id.tv_location, location);
                rv.setTextViewText(
                    R.id.tv_weather,
                    WeatherUtil.skyconToChinese(weatherData.weather.realtime.skycon)
                )

                // Reads the entry at index 1 of the daily temperatures, so that list needs at
                // least two entries.
                val minTempBean =
                    weatherData.weather.daily.temperature[1]
                rv.setTextViewText(
                    R.id.tv_temperature_zoom,
                    "${minTempBean.min.toString()}°～${minTempBean.max.toString()}°C"
                )

                rv.setImageViewResource(
                    R.id.img_view,
                    WeatherUtil.getWeatherIconCaiYun(weatherData.weather.realtime.skycon)
                );
            }
            // A full update replaces this instance's whole view, unlike the partial updates in the
            // providers.
            appWidgetManager.updateAppWidget(appWidgetId, rv)

        }
    }
}
