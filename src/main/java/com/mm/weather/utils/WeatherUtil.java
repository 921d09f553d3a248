/*
 * Static helpers for a weather screen that turn sky-condition codes, air-quality numbers and
 * warning codes into animation assets, drawables, colour resources and Chinese labels, fetch
 * forecast data through a proxied API interface, and build spoken and written summaries. The two
 * fetch methods pick either a six-character area code or the city's detail string as the location,
 * then hand the parsed payload or a failure to a callback. Cached weather JSON is kept as plain
 * files in the app's files directory: writeWeatherToFile stores it, readWeaterFromFile loads it,
 * and getFirstCityCache chains a LitePal query, that read and Gson parsing. The summary builders
 * read the daily lists at index 1 and 2 and need at least three entries in each. The location
 * helpers check the GPS provider and open the system location settings under
 * GPS_PROVIDER_REQUEST_CODE so a result handler can match the returned request code.
 */
package com.mm.weather.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mm.base.base.BaseApplication;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.AppContext;
import com.mm.weather.R;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Weather;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.net.IApi;
import com.mm.weather.notification.NotificationWeatherBean;
import com.mm.weather.notification.UpdateService;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.interceptor.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * 天气相关方法
 */
public class WeatherUtil {

    /**
     * Request code used for the location-settings screen; a result handler can compare the
     * returned code against this value. It is public and not final, so any change must happen
     * before openLocationSettings is called or the codes will not match.
     */
    public static int GPS_PROVIDER_REQUEST_CODE = 1000;


    /************ 获取天气动画、PAG动画逻辑 *********/
    public static String[] getWeatherBgAnim(String skycon) {
        String[] res = new String[3];
        res[2] = "1";
        // Switching on a null code throws NullPointerException; any code not listed falls to the
        // default and gets the daytime clear animation, as "CLEAR" does explicitly.
        switch (skycon) {
            case "CLEAR":
            case "CLEAR_DAY":
                // 晴（白天）
                res[0] = "sun_day.json";
                res[1] = "";
                break;
            case "CLEAR_NIGHT":
                // 晴（夜间）
                res[0] = "sun_night.json";
                res[1] = "";
                res[2] = "0.6f";
                break;
            case "PARTLY_CLOUDY_DAY":
                // 多云（白天）
                res[0] = "cloud_day.json";
                res[1] = "";
                res[2] = "0.6f";
                break;
            case "PARTLY_CLOUDY_NIGHT":
                // 多云（夜间）
                res[0] = "cloud_night.json";
                break;
            case "CLOUDY":
                // 阴
                res[0] = "yin.json";
                res[1] = "";
                break;
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
            case "SAND":
            case "DUST":
                // 霾
                res[0] = "mai.json";
                res[1] = "";
                break;
            // The rain cases share one animation and one image folder and differ only in the third
            // value, which rises with intensity: 0.8 light, 0.9 moderate, 1.0 for both heavy and
            // storm.
            case "LIGHT_RAIN":
                // 小雨
                res[0] = "rain/rain.json";
                res[1] = "rain/images/";
                res[2] = "0.8f";
                break;
            case "MODERATE_RAIN":
                // 中雨
                res[0] = "rain/rain.json";
                res[1] = "rain/images/";
                res[2] = "0.9f";
                break;
            case "HEAVY_RAIN":
            case "STORM_RAIN":
                // 大雨、暴雨
                res[0] = "rain/rain.json";
                res[1] = "rain/images/";
                res[2] = "1.0f";
                break;
            // The snow cases share snow.json with no image folder; the third value goes 0.4, 0.6,
            // 0.8 and 1.0 from light to storm.
            case "LIGHT_SNOW":
                // 小雪
                res[0] = "snow.json";
                res[1] = "";
                res[2] = "0.4f";
                break;
            case "MODERATE_SNOW":
                // 中雪
                res[0] = "snow.json";
                res[1] = "";
                res[2] = "0.6f";
                break;
            case "HEAVY_SNOW":
                // 大雪
                res[0] = "snow.json";
                res[1] = "";
                res[2] = "0.8f";
                break;
            case "STORM_SNOW":
                // 暴雪
                res[0] = "snow.json";
                res[1] = "";
                res[2] = "1.0f";
                break;
            // Wind and fog share the same animation, and the third value keeps its starting "1".
            case "WIND":
            case "FOG":
                // 大风、雾
                res[0] = "wu.json";
                res[1] = "";
                break;
            default:
                res[0] = "sun_day.json";
                res[1] = "";
                break;
        }

        return res;
    }

    /**
     * Picks a static background drawable instead of an animation; clear day, plain "CLEAR" and any
     * unknown code all reach the default sunny-day background, and a null code throws.
     */
    public static int getWeatherBgCaiYun(String skycon) {
        switch (skycon) {
            case "FOG":
            case "WIND":
                return R.drawable.ic_bg_fog;
            case "DUST":
            case "SAND":
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return R.drawable.ic_bg_smog;
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
            case "STORM_RAIN":
            case "HEAVY_RAIN":
                return R.drawable.ic_bg_rain;
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                return R.drawable.ic_bg_snow;
            case "PARTLY_CLOUDY_DAY":
                return R.drawable.ic_bg_cloudy_day;
            case "PARTLY_CLOUDY_NIGHT":
                return R.drawable.ic_bg_cloudy_night;
            case "CLEAR_NIGHT":
                return R.drawable.ic_bg_sunny_night;
            case "CLOUDY":
                return R.drawable.ic_bg_overcast;
            default:
                return R.drawable.ic_bg_sunny_day;
        }
    }


    /**
     * PAG-file counterpart of getWeatherBgAnim; it returns a single asset name with no folder or
     * extra value, and codes not listed, "CLEAR" included, get sun_day.pag.
     */
    public static String getWeatherBgPAGAnim(String skycon) {
        switch (skycon) {
            case "CLEAR_DAY":
                // 晴（白天）
                return "sun_day.pag";
            case "CLEAR_NIGHT":
                // 晴（夜间）
                return "sun_night.pag";
            case "PARTLY_CLOUDY_DAY":
                // 多云（白天）
                return "cloud_day.pag";
            case "PARTLY_CLOUDY_NIGHT":
                // 多云（夜间）
                return "cloud_night.pag";
            case "CLOUDY":
                // 阴
                return "yin.pag";
            case "LIGHT_RAIN":
                // 小雨
                return "rain_s.pag";
            case "MODERATE_RAIN":
                // 中雨
                return "rain_m.pag";
            case "HEAVY_RAIN":
                // 大雨
                return "rain_l.pag";
            case "STORM_RAIN":
                // 暴雨
                return "rain_b.pag";
            case "LIGHT_SNOW":
                // 小雪
                return "snow.pag";
            case "MODERATE_SNOW":
                // 中雪
                return "snow_m.pag";
            case "HEAVY_SNOW":
                // 大雪
                return "snow_l.pag";
            // Heavy snow and storm snow return the same file.
            case "STORM_SNOW":
                // 暴雪
                return "snow_l.pag";
            case "DUST":
            case "SAND":
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                // 霾、浮尘
                return "mai.pag";
            case "WIND":
            case "FOG":
                // 大风、雾
                return "wu.pag";
            default:
                return "sun_day.pag";
        }
    }

    /**
     * Joins two condition labels with "转" unless they are equal, so "晴" and "多云" give "晴转多云" while
     * "晴" and "晴" give "晴"; a null first argument throws.
     */
    public static String mergerSkycon(String skycon1, String skycon2) {
        String currentSkycon;
        if (skycon1.equals(skycon2)) {
            currentSkycon = skycon1;
        } else {
            currentSkycon = skycon1 + "转" + skycon2;
        }
        return currentSkycon;
    }

    /**
     * Same join as mergerSkycon, but if the joined text is longer than five characters only the
     * second label is kept.
     */
    public static String mergerSkycon2(String skycon1, String skycon2) {
        String currentSkycon;
        if (skycon1.equals(skycon2)) {
            currentSkycon = skycon1;
        } else {
            // Worked cases: "晴转多云" is 4 characters and is kept; "小雨转中雨" is exactly 5 and is kept;
            // "轻度雾霾转晴" is 6, so the result is just "晴".
            if ((skycon1 + "转" + skycon2).length() > 5)
                currentSkycon = skycon2;
            else
                currentSkycon = skycon1 + "转" + skycon2;
        }
        return currentSkycon;
    }

    /**
     * Averages the daily maxima with integer division and counts days whose condition text
     * contains "雨", returning both joined by "#". For maxima 20, 21 and 23 with one rainy day: 64
     * / 3 = 21, giving "21°#1天有雨". An empty list divides by zero and throws ArithmeticException; a
     * maximum that is not a whole number throws NumberFormatException.
     */
    public static String calculateAverage(List<D40.Day> hourly_day) {
        int sum = 0;
        int cy_day = 0;
        for (int i = 0; i < hourly_day.size(); i++) {
            sum += Integer.parseInt(hourly_day.get(i).getCy_TMAXFormat());
            // isRainyDay matches on the substring "雨", so any text containing it counts, including
            // mixed conditions.
            if (isRainyDay(hourly_day.get(i).getCy_SKYCONWORD())) cy_day++;
        }
        return sum / hourly_day.size() + "°#" + cy_day + "天有雨";
    }

    /**
     * Loads the first city's cached weather without a network call. Any failure returns null: no
     * stored city makes areaBean null and the call throws, and a missing cache file makes
     * readWeaterFromFile return "", which Gson turns into null.
     */
    public static CaiYWeatherBean.Data getFirstCityCache() {
        try {
            // Located cities sort first, then the highest id among entries with the same flag.
            CityWeather areaBean = LitePal
                    .order("isLocated desc,id desc")
                    .findFirst(CityWeather.class);
            return new Gson().fromJson(readWeaterFromFile(AppContext.getAppContext(), areaBean.getCode()), CaiYWeatherBean.Data.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Starts a forecast request for one stored city and reports the result to callBacks. Codes
     * ending in "located" mark a located city and send the detail string as the location; any
     * other code sends its first six characters as the area code.
     */
    public static void getFirstCityWeather(CityWeather locationCityBean, WeatherContract.GetWeatherDataCallback callBacks) {

        try {
            String jwd = locationCityBean.getDetail();
            long weaterTime = System.currentTimeMillis() / 1000;
            String oldCode = locationCityBean.getCode();
            // 非定位城市取前6位作为adcode
            String adcode = "";
            // A non-located code shorter than six characters makes substring throw; the outer
            // catch turns that into callBacks.onError().
            if (!oldCode.endsWith("located")) {
                adcode = oldCode.substring(0, 6);
            }


            // Exactly one location argument is non-empty: with an area code the detail string is
            // sent as "", and without one the area code is "" and the detail string is sent. The
            // other literal arguments pass through unchanged.
            XHttpProxy.proxy(IApi.class)
                    .cyun(false,
                            "2.6",
                            "weather_daily_lifeindex_d40_moon",
                            !TextUtils.isEmpty(adcode) ? adcode : "",
                            TextUtils.isEmpty(adcode) ? jwd : "",
                            "24",
                            "15")

                    .subscribeWith(new Observer<CaiYWeatherBean<CaiYWeatherBean.Data>>() {

                        @Override
                        public void onSubscribe(@NotNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NotNull CaiYWeatherBean<CaiYWeatherBean.Data> data) {
                            // Only the wrapper's data field reaches the callback.
                            callBacks.onResult(data.data);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            // The Throwable is dropped; the callback learns only that the request
                            // failed.
                            callBacks.onError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } catch (Exception e) {
            // This catch covers failures raised before or while subscribing, such as a null city
            // or a short code; the null check on callBacks applies only on this path.
            e.printStackTrace();
            if (callBacks != null) callBacks.onError();
        }

    }

    /**
     * Same request as getFirstCityWeather, but the location string and code are passed in
     * directly, and the chosen location is logged first.
     */
    public static void updateCityWeather(String jwd, String oldCode, WeatherContract.GetWeatherDataCallback callBacks) {

        try {
            long weaterTime = System.currentTimeMillis() / 1000;
            // 非定位城市取前6位作为adcode
            String adcode = "";
            if (!oldCode.endsWith("located")) {
                adcode = oldCode.substring(0, 6);
            }

            // Logs the detail string and the area code; one of the two is always empty, per the
            // rule above.
            MyLog.i("后台定位", "jwd==" + jwd + " ------------- adcode==" + adcode);
            XHttpProxy.proxy(IApi.class)
                    .cyun(false,
                            "2.6",
                            "weather_daily_lifeindex_d40_moon",
                            !TextUtils.isEmpty(adcode) ? adcode : "",
                            TextUtils.isEmpty(adcode) ? jwd : "",
                            "24",
                            "15")

                    .subscribeWith(new Observer<CaiYWeatherBean<CaiYWeatherBean.Data>>() {

                        @Override
                        public void onSubscribe(@NotNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NotNull CaiYWeatherBean<CaiYWeatherBean.Data> data) {
                            callBacks.onResult(data.data);
                            // The log runs after the callback, so the callback has already
                            // received the payload even if reading the realtime temperature from
                            // it fails.
                            MyLog.i("后台定位后返回数据", "当前温度==" + data.data.getWeather().getRealtime().getTemperature() + " -------------");
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            callBacks.onError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            if (callBacks != null) callBacks.onError();
        }

    }

    /**
     * Maps an AQI value to a colour resource using the bands above 300, 200, 150, 100 and 50. Each
     * boundary value belongs to the lower band: 100 gives the good colour and 101 the light
     * colour. Zero and negative values get the excellent colour.
     */
    public static int getAQIColor(int aqi) {

        int level = R.color.air_quality_excellent;

        if (aqi > 300) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (aqi > 200) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (aqi > 150) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (aqi > 100) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (aqi > 50) {
            // 良好
            level = R.color.air_quality_good;
        } else {
            // 优
            level = R.color.air_quality_excellent;
        }
        return level;
    }

    /**
     * Same bands as getAQIColor, but the excellent, good and medium bands use the resources with
     * the "2" suffix, while light, heavy and severe share the same colours.
     */
    public static int getAQIColor2(int aqi) {

        int level = R.color.air_quality_excellent2;

        if (aqi > 300) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (aqi > 200) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (aqi > 150) {
            // 中度污染
            level = R.color.air_quality_medium2;
        } else if (aqi > 100) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (aqi > 50) {
            // 良好
            level = R.color.air_quality_good2;
        } else {
            // 优
            level = R.color.air_quality_excellent2;
        }
        return level;
    }

    /**
     * Short Chinese level label using the same bands; unlike the colour methods, a negative value
     * gets "健康" instead of "优".
     */
    public static String getAQILevelText(int aqi) {

        String levelText = "";

        if (aqi > 300) {
            levelText = "严重";
        } else if (aqi > 200) {
            levelText = "重度";
        } else if (aqi > 150) {
            levelText = "中度";
        } else if (aqi > 100) {
            levelText = "轻度";
        } else if (aqi > 50) {
            levelText = "良";
        } else if (aqi >= 0) {
            levelText = "优";
        } else {
            levelText = "健康";
        }
        return levelText;
    }

    /**
     * Drops everything after the first '.' before parsing, so "85.6" becomes 85 and gives "良";
     * this truncates rather than rounds. Empty or non-numeric text throws NumberFormatException.
     */
    public static String getAQILevelText(String aqi) {
        return getAQILevelText(Integer.parseInt(aqi.split("\\.")[0]));
    }

    /**
     * Float version of getAQIColor: fractions are compared directly, so 50.5 gets the good colour.
     * There is no final else, so values of 50 or less, and NaN, keep the excellent colour.
     */
    public static int getAirQualityColor(float airQuality) {

        int level = R.color.air_quality_excellent;

        if (airQuality > 300) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (airQuality > 200) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (airQuality > 150) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (airQuality > 100) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (airQuality > 50) {
            // 良好
            level = R.color.air_quality_good;
        }

        return level;
    }

    /**
     * Matches a level label rather than a number. Substrings are tested in the order shown and the
     * first hit wins; text matching none of them, or a null argument (its exception is caught),
     * gets the excellent colour.
     */
    public static int getAirQualityColor(String airQuality) {
        try {
            if (airQuality.contains("优")) {
                return R.color.air_quality_excellent;
            }
            if (airQuality.contains("良")) {
                return R.color.air_quality_good;
            }
            if (airQuality.contains("轻度")) {
                return R.color.air_quality_light;
            }
            if (airQuality.contains("中度")) {
                return R.color.air_quality_medium;
            }
            if (airQuality.contains("重度")) {
                return R.color.air_quality_heavy;
            }
            if (airQuality.contains("严重")) {
                return R.color.air_quality_severe;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.color.air_quality_excellent;
    }

    /**
     * Description text from string resources, using the same bands as getAQIColor; negative values
     * also get the excellent description. Depends on getString, so the application instance must
     * already exist.
     */
    public static String getAqiDesc(int aqi) {
        if (aqi > 300) {
            return getString(R.string.aqi_desc_severe);
        } else if (aqi > 200) {
            return getString(R.string.aqi_desc_heavy);
        } else if (aqi > 150) {
            return getString(R.string.aqi_desc_medium);
        } else if (aqi > 100) {
            return getString(R.string.aqi_desc_light);
        } else if (aqi > 50) {
            return getString(R.string.aqi_desc_good);
        } else if (aqi >= 0) {
            return getString(R.string.aqi_desc_excellent);
        }
        return getString(R.string.aqi_desc_excellent);
    }

    /**
     * Identical to getAQILevelText(String): truncates at the first '.' and uses the short labels.
     */
    public static String getAQILevelText2(String aqi) {
        return getAQILevelText(Integer.parseInt(aqi.split("\\.")[0]));
    }


    /**
     * Longer labels for the polluted bands ("轻度污染" and up), used by the summary builders; unlike
     * getAQILevelText, negative values get "优".
     */
    public static String getAQILevelText3(int aqi) {

        String levelText;

        if (aqi > 300) {
            // 严重污染
            levelText = "严重污染";
        } else if (aqi > 200) {
            // 重度污染
            levelText = "重度污染";
        } else if (aqi > 150) {
            // 中度污染
            levelText = "中度污染";
        } else if (aqi > 100) {
            // 轻度污染
            levelText = "轻度污染";
        } else if (aqi > 50) {
            // 良好
            levelText = "良";
        } else {
            // 优
            levelText = "优";
        }

        return levelText;
    }

    /**
     * PM2.5 bands above 250, 150, 115, 75 and 35, each boundary value staying in the lower band,
     * mapped to the same colour resources as getAQIColor.
     */
    public static int getPM25Color(int pm25) {
        int level = R.color.air_quality_excellent;

        if (pm25 > 250) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (pm25 > 150) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (pm25 > 115) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (pm25 > 75) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (pm25 > 35) {
            // 良好
            level = R.color.air_quality_good;
        } else {
            // 优
            level = R.color.air_quality_excellent;
        }

        return level;
    }

    /**
     * PM10 bands above 420, 350, 250, 150 and 50, with the same boundary rule.
     */
    public static int getPM10Color(int pm10) {
        int level = R.color.air_quality_excellent;

        if (pm10 > 420) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (pm10 > 350) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (pm10 > 250) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (pm10 > 150) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (pm10 > 50) {
            // 良好
            level = R.color.air_quality_good;
        } else {
            // 优
            level = R.color.air_quality_excellent;
        }

        return level;
    }

    /**
     * CO takes a double, so fractions matter: 10.0 gets the good colour, 10.1 the light colour.
     * Bands are above 90, 60, 35, 10 and 5.
     */
    public static int getCOColor(double co) {
        int level = R.color.air_quality_excellent;

        if (co > 90) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (co > 60) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (co > 35) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (co > 10) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (co > 5) {
            // 良好
            level = R.color.air_quality_good;
        } else {
            // 优
            level = R.color.air_quality_excellent;
        }

        return level;
    }

    /**
     * SO2 bands above 1600, 800, 650, 500 and 150.
     */
    public static int getSO2Color(int so2) {
        int level = R.color.air_quality_excellent;
        if (so2 > 1600) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (so2 > 800) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (so2 > 650) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (so2 > 500) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (so2 > 150) {
            // 良好
            level = R.color.air_quality_good;
        } else {
            // 优
            level = R.color.air_quality_excellent;
        }

        return level;
    }


    /**
     * NO2 bands above 2340, 1200, 700, 200 and 100.
     */
    public static int getNO2Color(int no2) {
        int level = R.color.air_quality_excellent;

        if (no2 > 2340) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (no2 > 1200) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (no2 > 700) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (no2 > 200) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (no2 > 100) {
            // 良好
            level = R.color.air_quality_good;
        } else {
            // 优
            level = R.color.air_quality_excellent;
        }

        return level;
    }

    /**
     * O3 bands above 800, 400, 300, 200 and 160.
     */
    public static int getO3Color(int o3) {
        int level = R.color.air_quality_excellent;

        if (o3 > 800) {
            // 严重污染
            level = R.color.air_quality_severe;
        } else if (o3 > 400) {
            // 重度污染
            level = R.color.air_quality_heavy;
        } else if (o3 > 300) {
            // 中度污染
            level = R.color.air_quality_medium;
        } else if (o3 > 200) {
            // 轻度污染
            level = R.color.air_quality_light;
        } else if (o3 > 160) {
            // 良好
            level = R.color.air_quality_good;
        } else {
            // 优
            level = R.color.air_quality_excellent;
        }

        return level;

    }

    /**
     * Substring test on Chinese condition text, so "雨夹雪" counts as both snowy and rainy; null
     * throws.
     */
    public static boolean isSnowyDay(String weatherCondition) {
        if (weatherCondition.contains("雪")) {
            return true;
        }
        return false;
    }

    public static boolean isRainyDay(String weatherCondition) {
        if (weatherCondition.contains("雨")) {
            return true;
        }
        return false;
    }


    /**
     * Small icon for a condition code. Null or empty returns the placeholder at once, and so does
     * any code no branch matches. The branches accept named codes and some numeric strings and are
     * tested top to bottom, the first match winning. The wind branch uses contains, so any code
     * containing "WIND" gets the strong-wind icon.
     */
    public static int getWeatherIconCaiYun(String weatherType) {
        int iconRes = R.drawable.ic_na;
        // 其中不存在的已经在默认值中处理，不需要进行特别的判断。
        if (TextUtils.isEmpty(weatherType)) {
            return iconRes;
        }
        if (weatherType.equals("CLEAR_DAY") || weatherType.equals("CLEAR")) {
            iconRes = R.drawable.ic_sunny;
        } else if (weatherType.equals("CLEAR_NIGHT")) {
            iconRes = R.drawable.ic_sunny_night;
        } else if (weatherType.equals("PARTLY_CLOUDY_DAY") || weatherType.equals("PARTLY_CLOUDY")) {
            iconRes = R.drawable.ic_mostly_cloudy_day;
        } else if (weatherType.equals("PARTLY_CLOUDY_NIGHT")) {
            iconRes = R.drawable.ic_mostly_cloudy_night;
        } else if (weatherType.equals("CLOUDY")) {
            iconRes = R.drawable.ic_overcast;
        } else if (weatherType.equals("10")) {
            iconRes = R.drawable.ic_shower_rain;
        } else if (weatherType.equals("11")) {
            iconRes = R.drawable.ic_thundershower;
        } else if (weatherType.equals("12")) {
            iconRes = R.drawable.ic_thundershower_hail;
        } else if (weatherType.equals("LIGHT_RAIN")) {
            iconRes = R.drawable.ic_light_rain;
        } else if (weatherType.equals("MODERATE_RAIN")) {
            iconRes = R.drawable.ic_moderate_rain;
        } else if (weatherType.equals("HEAVY_RAIN")) {
            iconRes = R.drawable.ic_heavy_rain;
        } else if (weatherType.equals("STORM_RAIN")) {
            iconRes = R.drawable.ic_rainstorm;
        } else if (weatherType.equals("17") || weatherType.equals("18")) {
            iconRes = R.drawable.ic_heavy_rainstorm;
        } else if (weatherType.equals("19")) {
            iconRes = R.drawable.ic_ice_rain;
        } else if (weatherType.equals("20")) {
            iconRes = R.drawable.ic_sleet;
        } else if (weatherType.equals("21")) {
            iconRes = R.drawable.ic_shower_snow;
        } else if (weatherType.equals("LIGHT_SNOW")) {
            iconRes = R.drawable.ic_light_snow;
        } else if (weatherType.equals("MODERATE_SNOW")) {
            iconRes = R.drawable.ic_moderate_snow;
        } else if (weatherType.equals("HEAVY_SNOW")) {
            iconRes = R.drawable.ic_heavy_snow;
        } else if (weatherType.equals("STORM_SNOW")) {
            iconRes = R.drawable.ic_snowstorm;
        } else if (weatherType.equals("SAND")) {
            iconRes = R.drawable.ic_blowing_sand;
        } else if (weatherType.contains("28") || weatherType.equals("29")) {
            iconRes = R.drawable.ic_sand_storm;
        } else if (weatherType.equals("FOG")) {
            iconRes = R.drawable.ic_foggy;
        } else if (weatherType.equals("DUST") || weatherType.equals("LIGHT_HAZE") || weatherType.equals("HEAVY_HAZE")
                || weatherType.equals("MODERATE_HAZE")) {
            iconRes = R.drawable.ic_smog;
        } else if (weatherType.contains("WIND")) {
            iconRes = R.drawable.ic_strong_wind;
        } else if (weatherType.contains("34") || weatherType.equals("35")) {
            iconRes = R.drawable.ic_tropical_storm;
        } else if (weatherType.equals("36")) {
            iconRes = R.drawable.ic_tornado;
        } else if (weatherType.equals("37")) {
            iconRes = R.drawable.ic_cold;
        }
        return iconRes;
    }

    /**
     * Large-icon counterpart of getWeatherIconCaiYun, covering only the named codes. A null or
     * empty code returns before any comparison, and unknown codes keep the large placeholder set
     * on the first line.
     */
    public static int getWeatherBigIconCaiYun(String weatherType) {
        int iconRes = R.drawable.ic_na_big;
        // 其中不存在的已经在默认值中处理，不需要进行特别的判断。
        if (TextUtils.isEmpty(weatherType)) {
            return R.drawable.ic_na;
        }
        if (weatherType.equals("CLEAR_DAY") || weatherType.equals("CLEAR")) {
            iconRes = R.drawable.ic_sunny_big;
        } else if (weatherType.equals("CLEAR_NIGHT")) {
            iconRes = R.drawable.ic_sunny_night_big;
        } else if (weatherType.equals("PARTLY_CLOUDY_DAY") || weatherType.equals("PARTLY_CLOUDY")) {
            iconRes = R.drawable.ic_mostly_cloudy_day_big;
        } else if (weatherType.equals("PARTLY_CLOUDY_NIGHT")) {
            iconRes = R.drawable.ic_mostly_cloudy_night_big;
        } else if (weatherType.equals("CLOUDY")) {
            iconRes = R.drawable.ic_overcast_big;
        } else if (weatherType.equals("LIGHT_RAIN")) {
            iconRes = R.drawable.ic_light_rain_big;
        } else if (weatherType.equals("MODERATE_RAIN")) {
            iconRes = R.drawable.ic_moderate_rain_big;
        } else if (weatherType.equals("HEAVY_RAIN")) {
            iconRes = R.drawable.ic_heavy_rain_big;
        } else if (weatherType.equals("STORM_RAIN")) {
            iconRes = R.drawable.ic_rainstorm_big;
        } else if (weatherType.equals("LIGHT_SNOW")) {
            iconRes = R.drawable.ic_light_snow_big;
        } else if (weatherType.equals("MODERATE_SNOW")) {
            iconRes = R.drawable.ic_moderate_snow_big;
        } else if (weatherType.equals("HEAVY_SNOW")) {
            iconRes = R.drawable.ic_heavy_snow_big;
        } else if (weatherType.equals("STORM_SNOW")) {
            iconRes = R.drawable.ic_snowstorm_big;
        } else if (weatherType.equals("SAND")) {
            iconRes = R.drawable.ic_blowing_sand_big;
        } else if (weatherType.equals("FOG")) {
            iconRes = R.drawable.ic_foggy_big;
        } else if (weatherType.equals("DUST") || weatherType.equals("LIGHT_HAZE") || weatherType.equals("HEAVY_HAZE")
                || weatherType.equals("MODERATE_HAZE")) {
            iconRes = R.drawable.ic_smog_big;
        } else if (weatherType.contains("WIND")) {
            iconRes = R.drawable.ic_strong_wind_big;
        }
        return iconRes;
    }

    /**
     * The warning type comes from the first two characters of the code: "0203" gives "02", which
     * is "暴雨". A code shorter than two characters throws inside the try and, like an unknown
     * prefix, yields "".
     */
    public static String getWarningType(String code) {
        try {
            String warningCodeSmall = code.substring(0, 2);
            switch (warningCodeSmall) {
                case "01":
                    return "台风";
                case "02":
                    return "暴雨";
                case "03":
                    return "暴雪";
                case "04":
                    return "寒潮";
                case "05":
                    return "大风";
                case "06":
                    return "沙尘暴";
                case "07":
                    return "高温";
                case "08":
                    return "干旱";
                case "09":
                    return "雷电";
                case "10":
                    return "冰雹";
                case "11":
                    return "霜冻";
                case "12":
                    return "大雾";
                case "13":
                    return "霾";
                case "14":
                    return "道路结冰";
                case "15":
                    return "森林火灾";
                case "16":
                    return "雷雨大风";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }


    /**
     * Finds the type inside free text. "雷雨大风" is tested first because it contains "大风"; if "大风"
     * were tested first, "雷雨大风" text would come back as "大风". Text with no known type yields "".
     */
    public static String getWarningTypeGuess(String type) {
        if (type.contains("雷雨大风")) {
            return "雷雨大风";
        }
        if (type.contains("台风")) {
            return "台风";
        }
        if (type.contains("暴雨")) {
            return "暴雨";
        }
        if (type.contains("暴雪")) {
            return "暴雪";
        }
        if (type.contains("寒潮")) {
            return "寒潮";
        }
        if (type.contains("大风")) {
            return "大风";
        }
        if (type.contains("沙尘暴")) {
            return "沙尘暴";
        }
        if (type.contains("高温")) {
            return "高温";
        }
        if (type.contains("干旱")) {
            return "干旱";
        }
        if (type.contains("雷电")) {
            return "雷电";
        }
        if (type.contains("冰雹")) {
            return "冰雹";
        }
        if (type.contains("霜冻")) {
            return "霜冻";
        }
        if (type.contains("大雾")) {
            return "大雾";
        }
        if (type.contains("霾")) {
            return "霾";
        }
        if (type.contains("道路结冰")) {
            return "道路结冰";
        }
        if (type.contains("森林火灾")) {
            return "森林火灾";
        }
        return "";
    }

    /**
     * The level comes from everything after the first two characters, not just two of them: "0203"
     * gives "03", which is "橙色", while "02031" gives "031", which matches nothing. Unmatched,
     * short or null codes fall back to "蓝色".
     */
    public static String getWarningLevel(String code) {
        try {
            String warningCodeSmall = code.substring(2);
            if (warningCodeSmall.equals("01")) {
                return "蓝色";
            } else if (warningCodeSmall.equals("02")) {
                return "黄色";
            } else if (warningCodeSmall.equals("03")) {
                return "橙色";
            } else if (warningCodeSmall.equals("04")) {
                return "红色";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "蓝色";
    }


    /**
     * Finds the level colour name in free text, testing in the order shown; text containing none
     * of them defaults to "蓝色".
     */
    public static String getWarningLevelGuess(String level) {
        if (level.contains("蓝色")) {
            return "蓝色";
        } else if (level.contains("黄色")) {
            return "黄色";
        } else if (level.contains("橙色")) {
            return "橙色";
        } else if (level.contains("红色")) {
            return "红色";
        }
        return "蓝色";
    }


    /**
     * 0 正北
     * 90 正东
     * 180 正南
     * 270 正西
     * <p>
     * 0/360 北风
     * 0~90 东北风
     * 90/90度 东风
     * 90~180 东南风
     * 180/180 南风
     * 180~270 西南风
     * 270/270 西风
     * 270~360 西北风
     */

    public static String getWindDir(String wind_direction) {
        // Only the integer part is used: "135.7" becomes 135, which is "东南风", and "90.9" becomes
        // exactly 90, which is "东风". Text with no leading number throws NumberFormatException.
        int degree = Integer.parseInt(wind_direction.split("\\.")[0]);

        String direction = "无持续风向";
        switch (degree) {
            case 0:
            case 360:
                direction = "北风";
                break;
            case 90:
                direction = "东风";
                break;
            case 180:
                direction = "南风";
                break;
            case 270:
                direction = "西风";
                break;
            default:
                // Values that are negative or above 360 fail every range test and give "无持续风向".
                if (degree > 0 && degree < 90) {
                    direction = "东北风";
                } else if (degree > 90 && degree < 180) {
                    direction = "东南风";
                } else if (degree > 180 && degree < 270) {
                    direction = "西南风";
                } else if (degree > 270 && degree < 360) {
                    direction = "西北风";
                } else {
                    direction = "无持续风向";
                }
        }
        return direction;
    }


    /************************** 获取定位权限相关方法 ***************************/

    /**
     * gps是否已经打开
     */
    public static boolean isGpsProviderEnabled(Context context) {
        // Tests only the GPS provider, so a device with network location on but GPS off returns
        // false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Takes the same dialog and which arguments that DialogInterface.OnClickListener.onClick
     * receives, plus the fragment and activity that should receive the result.
     */
    public static void openLocationSettings(Fragment fragment, Activity activity, DialogInterface dialog, int which) {
        openLocationSettingsFromDialog(fragment, activity, dialog, which);
    }

    // 跳转系统定位设置，优先由 fragment 接收结果
    private static void openLocationSettingsFromDialog(Fragment fragment, Activity activity, DialogInterface dialog, int which) {
        // This action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // The fragment is preferred so the result goes to the fragment's own onActivityResult; if
        // both hosts are null nothing is started, but the dialog is still dismissed.
        if (fragment != null) {
            fragment.startActivityForResult(intent, GPS_PROVIDER_REQUEST_CODE);
        } else if (activity != null) {
            activity.startActivityForResult(intent, GPS_PROVIDER_REQUEST_CODE);
        }
        // A null dialog throws here, after the settings screen has already been started.
        dialog.dismiss();
    }


    /**
     * 弹出打开GPS定位对话框
     *
     * @param context  上下文
     * @param fragment fragment
     */
    public static void showGpsProviderDialog(Context context, Fragment fragment, Activity activity) {
        // The AppCompat AlertDialog needs a context with an AppCompat theme. Cancel only shows a
        // toast; confirm is handled by WeatherDialogClickListener. The dialog stays cancelable, so
        // backing out closes it without the toast.
        new AlertDialog.Builder(context)
                .setTitle("获取位置失败")
                .setMessage("未开启位置信息，是否前往开启")
                .setNegativeButton("取消", (dialog, which) -> {
                    ToastUitl.show("未开启位置信息，无法使用本服务", Toast.LENGTH_SHORT);
                })
                .setPositiveButton("确定", new WeatherDialogClickListener(activity, fragment))
                .show();
    }


    /**
     * 根据天气现象代码获取中文
     */
    public static String skyconToChinese(String skycon) {
        // Converts a condition code to a Chinese label. Day and night variants share a label, so
        // summaries that compare labels treat "CLEAR_DAY" and "CLEAR_NIGHT" as the same weather.
        // Plain "CLEAR" and unknown codes give "晴"; null throws.
        switch (skycon) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "晴";
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "多云";
            case "CLOUDY":
                return "阴";
            case "LIGHT_HAZE":
                return "轻度雾霾";
            case "MODERATE_HAZE":
                return "中度雾霾";
            case "HEAVY_HAZE":
                return "重度雾霾";
            case "LIGHT_RAIN":
                return "小雨";
            case "MODERATE_RAIN":
                return "中雨";
            case "HEAVY_RAIN":
                return "大雨";
            case "STORM_RAIN":
                return "暴雨";
            case "LIGHT_SNOW":
                return "小雪";
            case "MODERATE_SNOW":
                return "中雪";
            case "HEAVY_SNOW":
                return "大雪";
            case "STORM_SNOW":
                return "暴雪";
            case "DUST":
                return "浮尘";
            case "SAND":
                return "沙尘";
            case "WIND":
                return "大风";
            case "FOG":
                return "雾";
            default:
                return "晴";
        }
    }

    //获取时间的称呼
    public static String getTimeGreetings() {
        String greetings = "";
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) > 5 && calendar.get(Calendar.HOUR_OF_DAY) < 11) {
            greetings = "早上好";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 11 && calendar.get(Calendar.HOUR_OF_DAY) < 13) {
            greetings = "中午好";
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 13 && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            greetings = "下午好";
        } else {
            greetings = "晚上好";
        }
        return greetings;
    }


    /**
     * For a located code the address is split on spaces and the second part is used, so "甲 乙 丙"
     * becomes "乙", while a single-part address is kept whole. For other codes a non-empty city is
     * appended after a space. A null code or address throws.
     */
    public static String formatVoiceCity(String address,String city,String code){
        String currentCity = address;
        if (code.endsWith("located")) {
            String[] split = address.split(" ");
            if (split.length>1) currentCity = split[1];
        } else if (!TextUtils.isEmpty(city)) {
            currentCity = address + " " + city;
        }
        return currentCity;
    }


    /**
     * Builds the spoken summary for today and tomorrow, taking both from list index 1 and index 2.
     * Lists with fewer than three entries throw IndexOutOfBoundsException.
     */
    public static String generateVoiceContent(Weather weather, String cityName) {
        Daily daily = weather.getDaily();

        List<Skycon_08h_20h> skycon08h20hList = daily.getSkycon_08h_20h();
        List<Skycon_20h_32h> skycon20h32hList = daily.getSkycon_20h_32h();
        List<Temperature> temperatureList = daily.getTemperature();


        Skycon_08h_20h skycon08h20h = skycon08h20hList.get(1);
        Skycon_20h_32h skycon20h32h = skycon20h32hList.get(1);
        Skycon_08h_20h skycon08h20h_tomorrow = skycon08h20hList.get(2);
        Skycon_20h_32h skycon20h32h_tomorrow = skycon20h32hList.get(2);
        Temperature temperature = temperatureList.get(1);
        Temperature temperatureTomorrow = temperatureList.get(2);

        String todayDay = skyconToChinese(skycon08h20h.getValue());
        String today_Night = skyconToChinese(skycon20h32h.getValue());
        String tomorrowDay = skyconToChinese(skycon08h20h_tomorrow.getValue());
        String tomorrow_Night = skyconToChinese(skycon20h32h_tomorrow.getValue());

        // The AQI text is parsed with Integer.parseInt without trimming a fraction, so a value
        // such as "45.0" throws here, unlike the string overloads of getAQILevelText.
        String todayAqi = getAQILevelText3(Integer.parseInt(weather.getDaily().getAir_quality().getAqi().get(1).getAvg().getChn()));
        String tomorrowAqi = getAQILevelText3(Integer.parseInt(weather.getDaily().getAir_quality().getAqi().get(2).getAvg().getChn()));

        String todaySkycon;
        String tomorrowSkycon;
        // Same merge rule as mergerSkycon, applied to the Chinese labels, so a sunny day followed
        // by a clear night reads simply "晴".
        if (todayDay.equals(today_Night)) {
            todaySkycon = todayDay;
        } else {
            todaySkycon = todayDay + "转" + today_Night;
        }
        if (tomorrowDay.equals(tomorrow_Night)) {
            tomorrowSkycon = tomorrowDay;
        } else {
            tomorrowSkycon = tomorrowDay + "转" + tomorrow_Night;
        }

        // A sample result reads like
        // "早上好...实时天气为您播报...<city>...今天白天到夜间...晴转多云...温度12到20摄氏度......空气质量良...", followed by the
        // same pattern for tomorrow; the greeting depends on the clock when this runs.
        StringBuilder contentBuilder = new StringBuilder();
        //问候语
        contentBuilder.append(getTimeGreetings());
        contentBuilder.append("...实时天气为您播报...");
        contentBuilder.append(cityName);
        contentBuilder.append("...今天白天到夜间...");
        contentBuilder.append(todaySkycon);
        contentBuilder.append("...温度");
        contentBuilder.append(temperature.getMin());
        contentBuilder.append("到");
        contentBuilder.append(temperature.getMax());
        contentBuilder.append("摄氏度......空气质量");
        contentBuilder.append(todayAqi);
        contentBuilder.append("...明天天气...");
        contentBuilder.append(tomorrowSkycon);
        contentBuilder.append("...温度");
        contentBuilder.append(temperatureTomorrow.getMin());
        contentBuilder.append("到");
        contentBuilder.append(temperatureTomorrow.getMax());
        contentBuilder.append("摄氏度......空气质量");
        contentBuilder.append(tomorrowAqi);

        String dateContent;

        dateContent = contentBuilder.toString();

        return dateContent;
    }

    /**
     * Builds one written sentence: true gives today with current wind, false gives tomorrow with
     * the daily wind at index 2. Both days' values are computed whatever the flag, so missing
     * tomorrow data throws even when only today is requested.
     */
    public static String generateDetailContent(Weather weather, String cityName, boolean todayOrTomorrow) {
        Daily daily = weather.getDaily();

        List<Skycon_08h_20h> skycon08h20hList = daily.getSkycon_08h_20h();
        List<Skycon_20h_32h> skycon20h32hList = daily.getSkycon_20h_32h();
        List<Temperature> temperatureList = daily.getTemperature();


        Skycon_08h_20h skycon08h20h = skycon08h20hList.get(1);
        Skycon_20h_32h skycon20h32h = skycon20h32hList.get(1);
        Skycon_08h_20h skycon08h20h_tomorrow = skycon08h20hList.get(2);
        Skycon_20h_32h skycon20h32h_tomorrow = skycon20h32hList.get(2);
        Temperature temperature = temperatureList.get(1);
        Temperature temperatureTomorrow = temperatureList.get(2);

        String todayDay = skyconToChinese(skycon08h20h.getValue());
        String today_Night = skyconToChinese(skycon20h32h.getValue());
        String tomorrowDay = skyconToChinese(skycon08h20h_tomorrow.getValue());
        String tomorrow_Night = skyconToChinese(skycon20h32h_tomorrow.getValue());

        // Wind text is the direction value plus "风" and the first speed-level entry plus "级"; an
        // empty speed-level list throws.
        String todayWind = weather.getRealtime().getWind().getSpeed_direction() + "风";
        String todayWind2 = weather.getRealtime().getWind().getSpeed_level().get(0) + "级";
        String tomorrowWind = daily.getWind().get(2).getAvg().getSpeed_direction() + "风";
        String tomorrowWind2 = daily.getWind().get(2).getAvg().getSpeed_level().get(0) + "级";
        String todayAqi = getAQILevelText3(Integer.parseInt(weather.getDaily().getAir_quality().getAqi().get(1).getAvg().getChn()));
        String tomorrowAqi = getAQILevelText3(Integer.parseInt(weather.getDaily().getAir_quality().getAqi().get(2).getAvg().getChn()));

        String todaySkycon;
        String tomorrowSkycon;
        if (todayDay.equals(today_Night)) {
            todaySkycon = todayDay;
        } else {
            todaySkycon = todayDay + "转" + today_Night;
        }
        if (tomorrowDay.equals(tomorrow_Night)) {
            tomorrowSkycon = tomorrowDay;
        } else {
            tomorrowSkycon = tomorrowDay + "转" + tomorrow_Night;
        }

        StringBuilder contentBuilder = new StringBuilder();
        // A sample today result: "今天白天到夜间晴转多云，温度12°C~20°C，空气质量良，" followed by the wind text and
        // "。".
        if (todayOrTomorrow) {
            contentBuilder.append("今天白天到夜间");
            contentBuilder.append(todaySkycon);
            contentBuilder.append("，");
            contentBuilder.append("温度");
            contentBuilder.append(temperature.getMin());
            contentBuilder.append("°C");
            contentBuilder.append("~");
            contentBuilder.append(temperature.getMax());
            contentBuilder.append("°C，");
            contentBuilder.append("空气质量");
            contentBuilder.append(todayAqi);
            contentBuilder.append("，");
            contentBuilder.append(todayWind);
            contentBuilder.append(todayWind2);
            contentBuilder.append("。");
        } else {
            contentBuilder.append("明天天气");
            contentBuilder.append(tomorrowSkycon);
            contentBuilder.append("，");
            contentBuilder.append("温度");
            contentBuilder.append(temperatureTomorrow.getMin());
            contentBuilder.append("°C");
            contentBuilder.append("~");
            contentBuilder.append(temperatureTomorrow.getMax());
            contentBuilder.append("°C，");
            contentBuilder.append("空气质量");
            contentBuilder.append(tomorrowAqi);
            contentBuilder.append("，");
            contentBuilder.append(tomorrowWind);
            contentBuilder.append(" ");
            contentBuilder.append(tomorrowWind2);
            contentBuilder.append("。");
        }

        String dateContent;

        dateContent = contentBuilder.toString();

        return dateContent;
    }

    /**
     * Resolves string resources through the BaseApplication singleton, so it works only after that
     * instance has been set.
     */
    private static String getString(int strId) {
        return BaseApplication.getInstance().getString(strId);
    }

    /**
     * Replaces the named file in the app's files directory with Str. The old file is deleted
     * first, so opening in append mode still writes from the start. Failures are printed and
     * swallowed, and the caller cannot tell whether the write succeeded.
     */
    public static void writeWeatherToFile(Context ctx, String filename, String Str) {

        File file = new File(ctx.getFilesDir().getPath() + "/" + filename);
        if (file.exists()) {
            file.delete();
        }
        BufferedWriter bw = null;
        try {
            file.createNewFile();
            // Closing bw in the finally block also closes the stream writer and file stream it
            // wraps.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bw.write(Str);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {

                if (null != bw) {
                    bw.close();
                }

            } catch (IOException e) {

                e.printStackTrace();

            }

        }
    }


    /**
     * The isFile check skips directories and missing paths; the result of delete is ignored.
     */
    private static void deleteFile(String path) {
        File f = new File(path);
        if (f.isFile() && f.exists()) {
            f.delete();
        }
    }

    /**
     * 删除缓存数据和空气污染数据文件
     * 例如  deleteWeaterFile(context, "WEATHER"); 删除 WEATHER 和 WEATHER-weather_air两个文件
     */
    public static void deleteWeaterFile(Context context, String file) {
        try {
            deleteFile(context.getFilesDir().getPath() + "/" + file);
            deleteFile(context.getFilesDir().getPath() + "/" + file + "-weather_air");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件读取天气信息
     */
    public static String readWeaterFromFile(Context ctx, String filename) {
        // Returns the file's text, or "" when the file is missing or reading fails. Lines are
        // joined without separators, so line breaks are lost; single-line JSON comes back
        // unchanged.
        String value = "";
        try {
            File file = new File(ctx.getFilesDir().getPath() + "/" + filename);
            if (file != null && file.isFile() && file.exists()) {
                InputStreamReader read = new InputStreamReader(new FileInputStream(file));
                BufferedReader bufferedReader = new BufferedReader(read);

                StringBuffer stringBuffer = new StringBuffer();
                String lineTxt = null;
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    stringBuffer.append(lineTxt);
                }
                read.close();
                bufferedReader.close();
                value = stringBuffer.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Start and end gradient colours for the four level names that getWarningLevel and
     * getWarningLevelGuess return; any other name gives 0 for both, which is Color.TRANSPARENT.
     */
    private static int[] createWarningColors(String warningLevel) {
        int startColor;
        int endColor;
        switch (warningLevel) {
            case "橙色":
                startColor = 0xffffa964;
                endColor = 0xffffdda6;
                break;
            case "红色":
                startColor = 0xfffa7c70;
                endColor = 0xffffbaa6;
                break;
            case "蓝色":
                startColor = 0xff44a0fc;
                endColor = 0xffb9ddfe;
                break;
            case "黄色":
                startColor = 0xfff4cb5e;
                endColor = 0xfffadc8d;
                break;
            default:
                startColor = 0;
                endColor = 0;
                break;
        }
        return new int[]{startColor, endColor};
    }

    /**
     * Shared builder for warning backgrounds. The radius array holds eight values, an x and y
     * radius for each corner, starting at top-left and going clockwise. A border is added only
     * when stroke is positive.
     */
    private static GradientDrawable createWarningDrawable(String warningLevel, int shape, int
            gradientType, float[] radius, int stroke, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);
        gradientDrawable.setGradientType(gradientType);
        gradientDrawable.setColors(createWarningColors(warningLevel));
        gradientDrawable.setCornerRadii(radius);
        if (stroke > 0) {
            gradientDrawable.setStroke(stroke, strokeColor);
        }
        return gradientDrawable;
    }

    public static GradientDrawable getWarningBg(String warningLevel) {
        // Rounds the two top corners by 15dp converted to pixels and leaves the bottom corners
        // square.
        int dp = DisplayUtil.dip2px(15f);
        float[] radius = new float[]{
                dp, dp,
                dp, dp,
                0, 0,
                0, 0
        };
        return createWarningDrawable(warningLevel,
                GradientDrawable.RECTANGLE,
                GradientDrawable.LINEAR_GRADIENT,
                radius, 0, 0);
    }

    public static GradientDrawable getWarningCircle(String warningLevel, boolean white) {
        // With white set, the circle gets a 2dp white ring; otherwise there is no border. The
        // all-zero radii have no effect because GradientDrawable applies corner radii only to
        // rectangles.
        int stroke = white ? DisplayUtil.dip2px(2f) : 0;
        int strokeColor = white ? 0xffffffff : 0;

        return createWarningDrawable(warningLevel,
                GradientDrawable.OVAL,
                GradientDrawable.LINEAR_GRADIENT,
                new float[]{
                        0, 0,
                        0, 0,
                        0, 0,
                        0, 0
                }, stroke, strokeColor);
    }

    /**
     * Formats a numeric string to exactly two decimals: "3" gives "3.00" and "0.456" gives "0.46".
     * DecimalFormat rounds half-even, so "0.125" gives "0.12", and the decimal separator follows
     * the default locale. Non-numeric text returns ""; null throws NullPointerException, which the
     * NumberFormatException catch does not cover.
     */
    public static String towDecimalFormat(String pop) {

        try {
            double mPop = Double.parseDouble(pop);
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            return decimalFormat.format(mPop);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }

    }


    public static void startUpdateService(Context context, final NotificationWeatherBean versionBean, boolean isShowLoading, boolean isForceUpdate) {
        try {
            // startService throws IllegalStateException when the app is not allowed to start a
            // background service; that case is swallowed, so the service is simply not started and
            // the caller is not told.
            context.startService(UpdateService.getUpdateServiceIntent(context, versionBean, isShowLoading, isForceUpdate, true));
        } catch (IllegalStateException e) {

        }

    }
}
