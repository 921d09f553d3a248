/*
 * Presents weather data and plays spoken forecasts. Every network call goes through an XHttpProxy
 * proxy of IApi and gets its result in an RxJava Observer's onNext or onError. The voice path runs
 * voiceWeather, then checkMusicVolume, then getVoiceToken; the downloaded audio is written to
 * voice.mp3 in the app files directory and passed to MediaPlayerUtil.playSound. Each download
 * overwrites that single file. The instance methods do four jobs: they request Caiyun weather for
 * a callback, send the first article to mView, update push tags, and turn a WeatherCaiYunDataEvent
 * into a NotificationWeatherBean for the update service through mContext.
 */
package com.mm.weather.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.mm.common.utils.Misc;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.AppContext;
import com.mm.weather.bean.ArticleBean;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.Weather.Astro;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Realtime;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.net.IApi;
import com.mm.weather.notification.NotificationWeatherBean;
import com.mm.weather.utils.CommonUtils;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.WeatherUtil;
import com.xuexiang.xhttp2.XHttpProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

public class WeatherPresenter extends WeatherContract.Presenter {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Warns the user when the music stream volume is below 4 but does not block playback. The
     * value is AudioManager's raw volume step, not a percentage.
     */
    public static void checkMusicVolume(){
        AudioManager mAudioManager = (AudioManager) AppContext.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        int mvolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (mvolume < 4){
            ToastUitl.showShort("您的手机音量太小，请调大到合适的音量");
        }
    }

    /**
     * Downloads synthesized speech for voiceData through fetchVoiceFile, saves it as voice.mp3 and
     * plays it for city. Any failure only shows a short error toast.
     */
    public static void getVoiceFile(String city, String voiceId,
                                    String voiceData, MediaPlayerUtil.OnCompletionListener onCompletionListener) {
        XHttpProxy.proxy(IApi.class).fetchVoiceFile(voiceId, voiceData, "quickstart", "zh", "1")
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull ResponseBody stream) {
                        byte[] buf = new byte[2048];

                        int len;

                        InputStream is = null;

                        FileOutputStream fos = null;

                        try {

                            is = stream.byteStream();

                            // getVoiceToken uses the same fixed path, so each download replaces
                            // the previous clip before playSound opens it.
                            File file = new File(AppContext.getAppContext().getFilesDir().getPath() + "/voice.mp3");

                            fos = new FileOutputStream(file);

                            // Copies in 2048-byte chunks. read returns -1 at end of stream, and
                            // the last chunk can be shorter than the buffer, which is why write
                            // takes an explicit length.
                            while ((len = is.read(buf)) != -1) {

                                fos.write(buf, 0, len);

                            }

                            // Flushes before playback so the player sees the whole file while the
                            // streams are still open until finally runs.
                            fos.flush();

                            MediaPlayerUtil.playSound(AppContext.getAppContext(), city, file, onCompletionListener);

                        } catch (Exception e) {

                            // Sends copy or playback failures to this Observer's own onError,
                            // which ignores its argument and shows the toast.
                            onError(null);

                        } finally {

                            // Each stream is closed in its own try, so a failure closing the input
                            // still lets the output be closed. Each close failure shows another
                            // toast.
                            try {

                                if (is != null)

                                    is.close();

                            } catch (IOException e) {
                                onError(null);
                            }

                            try {

                                if (fos != null)

                                    fos.close();

                            } catch (IOException e) {
                                onError(null);
                            }

                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        ToastUitl.show("语音播报出错，请稍后再试", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same download, save and play flow as getVoiceFile, but the audio comes from
     * fetchTsnToken with only the text as its argument. voiceWeather uses this path.
     */
    public static void getVoiceToken(String city, String voiceData, MediaPlayerUtil.OnCompletionListener onCompletionListener) {
        XHttpProxy.proxy(IApi.class).fetchTsnToken(voiceData)
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull ResponseBody stream) {
                        byte[] buf = new byte[2048];
                        int len;
                        InputStream is = null;
                        FileOutputStream fos = null;
                        try {
                            is = stream.byteStream();
                            File file = new File(AppContext.getAppContext().getFilesDir().getPath() + "/voice.mp3");
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);

                            }
                            fos.flush();
                            MediaPlayerUtil.playSound(AppContext.getAppContext(), city, file, onCompletionListener);
                        } catch (Exception e) {
                            onError(null);
                        } finally {
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                                onError(null);
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                                onError(null);
                            }

                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        ToastUitl.show("语音播报出错，请稍后再试", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 语音播报
     */
    public static void voiceWeather(String city, String voiceContent, MediaPlayerUtil.OnCompletionListener listener) {
        // Nothing is requested when MediaPlayerUtil.canPlay refuses the city. The volume check
        // only warns and never stops the request.
        if (MediaPlayerUtil.canPlay(city)) {
            checkMusicVolume();
            getVoiceToken(city, voiceContent, listener);
        }
    }
    /**
     * 彩云天气
     */
    public void caiyun(String city, String lonLat,  WeatherContract.GetCaiYunWeatherDataCallback callback) {
        String key = "YOUR_CAIYUN_API_KEY";
        // Unix time in seconds, part of the parameter string built below.
        long time = System.currentTimeMillis() / 1000;
        String type = "weather_lifeindex_d40_cyairtop_cyairstations_moon";
        String alert = "true";
        String hourlysteps = "360";
        String dailysteps = "15";
        String version = "2.6";
        // Builds the parameter string with keys in alphabetical order. It uses adcode when a city
        // code is given and jwd with the coordinates otherwise, appends key, and then takes the
        // MD5 of the result into p. For example, city "110000" gives
        // "adcode=110000&alert=true&dailysteps=15&hourlysteps=360&timestamp=...&type=...&v=2.6&key=...".
        StringBuilder params = new StringBuilder();
        if (!TextUtils.isEmpty(city)){

            params.append("adcode=")
                    .append(city)
                    .append("&")
                    .append("alert=")
                    .append(alert)
                    .append("&")
                    .append("dailysteps=")
                    .append(dailysteps)
                    .append("&")
                    .append("hourlysteps=")
                    .append(hourlysteps)
                    .append("&")
                    .append("timestamp=")
                    .append(time)
                    .append("&")
                    .append("type=")
                    .append(type)
                    .append("&")
                    .append("v=")
                    .append(version)
            ;
        }else{

            params.append("alert=")
                    .append(alert)
                    .append("&")
                    .append("dailysteps=")
                    .append(dailysteps)
                    .append("&")
                    .append("hourlysteps=")
                    .append(hourlysteps)
                    .append("&")
                    .append("jwd=")
                    .append(lonLat)
                    .append("&")
                    .append("timestamp=")
                    .append(time)
                    .append("&")
                    .append("type=")
                    .append(type)
                    .append("&")
                    .append("v=")
                    .append(version);
        }
        params.append("&")
                .append("key=")
                .append(key);
        String p = params.toString();
        p = Misc.md5(p);

        // Sends either the city code or the coordinates, never both; the other one is passed as an
        // empty string. The whole data object goes to the callback, and any error calls
        // callback.onError with no details.
        XHttpProxy.proxy(IApi.class).cyun(true, version, type, !TextUtils.isEmpty(city) ? city : "", TextUtils.isEmpty(city) ? lonLat : "", hourlysteps, dailysteps).subscribeWith(new Observer<CaiYWeatherBean<CaiYWeatherBean.Data>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull CaiYWeatherBean<CaiYWeatherBean.Data> dataCaiYWeatherBean) {
                callback.onResult(dataCaiYWeatherBean.data);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                callback.onError();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void getArticle() {
        // Only the first article in the response reaches the view. An empty list shows nothing, an
        // exception such as a null data list is caught and printed, and request errors are
        // ignored.
        XHttpProxy.proxy(IApi.class).fetchArticle("10088", "1").subscribeWith(new Observer<ArticleBean<List<ArticleBean.Data>>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@SuppressLint("CheckResult") @NotNull ArticleBean<List<ArticleBean.Data>> body) {
                try {
                    if (body.getData().size() > 0) {
                        mView.showArticle(body.getData().get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setPushTag(String province, String city, boolean isLocate) {

        // A located city sets the located tag and clears the second tag when no notifyCity
        // preference is stored. A manually chosen city becomes the second tag instead.
        if (isLocate) {
            CommonUtils.setLocatedTag(province, city);
            if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getString("notifyCity", ""))) {
                CommonUtils.setSecondTag("", "");
            }
        } else {
            CommonUtils.setSecondTag(province, city);
        }
        // Runs after the tag updates in both branches.
        CommonUtils.setPushTag();

    }

    /**
     * Builds a NotificationWeatherBean from the event and passes it to the update service. If
     * building the base fields fails, for example when there are fewer than two daily
     * temperatures, the method returns without an update. If building the tip, day flag, detail or
     * dress tip fails, only those fields stay unset and the notification is still sent.
     */
    public void updateNotification(WeatherCaiYunDataEvent event) {
        NotificationWeatherBean data = null;
        try {
            CaiYWeatherBean.Data weatherData = event.getWeather();
            // Index 1 of the daily temperature list supplies the notification's max and min.
            Temperature temperature = weatherData.getWeather().getDaily().getTemperature().get(1);
            Realtime realtime = weatherData.getWeather().getRealtime();
            data = new NotificationWeatherBean(
                    event.getCity(),
                    WeatherUtil.skyconToChinese(realtime.getSkycon()),
                    realtime.getSkycon(),
                    realtime.getAir_quality().getDescription().getChn(),
                    realtime.getTemperature(),
                    temperature.getMax() + "",
                    temperature.getMin() + "",
                    "",
                    realtime.getAir_quality().getAqi().getChn()
            );
            String schk = null;
            String winScale = null;
            // Wind is optional. If the direction lookup throws, both fields stay null; if only the
            // level lookup throws, the direction is kept and the scale stays null.
            try {
                schk = realtime.getWind().getSpeed_direction() + "风";
                winScale = realtime.getWind().getSpeed_level().get(0) + "级";
            } catch (Exception e) {

            }
            data.setWinDir(schk);
            data.setWinScale(winScale);

            // Picks the located city if one is stored, otherwise the newest saved one. It is used
            // only when the event has no city name, and then only for the voice and detail texts,
            // because the bean was already built with event.getCity().
            CityWeather cityWr = LitePal.order("isLocated desc,id desc").findFirst(CityWeather.class);

            String cityName = event.getCity();
            if (cityName == null || cityName.isEmpty()) {
                if (cityWr != null) cityName = cityWr.getCity();
            }
            data.setWeatherVoice(WeatherUtil.generateVoiceContent(weatherData.getWeather(), cityName));
            try {
                String ff = weatherData.getWeather().getForecast_keypoint();
                // A keypoint saying there will be no rain in the next two hours is treated like no
                // keypoint, so the fallbacks below are tried.
                if (TextUtils.isEmpty(ff) || ff.contains("未来两小时不会下雨")) {
                    ff = null;
                }
                if (TextUtils.isEmpty(ff)) {
                    boolean isRain = false;
                    boolean isSnow = false;
                    if (TextUtils.isEmpty(ff)) {
                        // The current sky text decides the tip. Rain or snow gives a tip that it
                        // is falling now, and if the text contains both, the snow wording is kept.
                        String sky = WeatherUtil.skyconToChinese(weatherData.getWeather().getRealtime().getSkycon());
                        if (sky.contains("雨")) {
                            ff = "正在下" + sky;
                            isRain = true;
                        }
                        if (sky.contains("雪")) {
                            ff = "正在下" + sky;
                            isSnow = true;
                        }
                    }
                    // Reached only when it is not raining or snowing now. The loop then reports
                    // the first upcoming hour whose sky text has rain or snow. For example, at
                    // 14:00 (hour 38) with rain first at index 40, the tip becomes "将在2小时开始下"
                    // followed by that sky text.
                    if (TextUtils.isEmpty(ff)) {
                        Hourly skyconT = weatherData.getWeather().getHourly();
                        Calendar c = Calendar.getInstance();
                        // The hourly list starts at 00:00 of yesterday, so the current hour is
                        // at HOUR_OF_DAY + 24.
                        int hour = c.get(Calendar.HOUR_OF_DAY) + 24;
                        List<Hourly.Skycon> sks = skyconT.getSkycon();
                        // Scans list indexes hour+1 through hour+47, skipping those past the list
                        // size. Index i is reported as i - hour hours away. For example, at 14:00
                        // (index 38) with the first dry index at 41, the tip reads "将在3小时停止".
                        for (int i = hour + 1; i < hour + 24 + 24; i++) {
                            // Indexes at or past the end of the list are skipped, so a short list
                            // simply ends the scan without a tip.
                            if (i < sks.size()) {
                                Hourly.Skycon temp = sks.get(i);
                                if (isRain && !WeatherUtil.skyconToChinese(temp.getValue()).contains("雨")) {
                                    ff = ff + "，将在" + (i - hour) + "小时停止";
                                    break;
                                }
                                if (isSnow && !WeatherUtil.skyconToChinese(temp.getValue()).contains("雪")) {
                                    ff = ff + "，将在" + (i - hour) + "小时停止";
                                    break;
                                }
                                if (WeatherUtil.skyconToChinese(temp.getValue()).contains("雨") ||
                                        WeatherUtil.skyconToChinese(temp.getValue()).contains("雪")) {
                                    ff = "将在" + (i - hour) + "小时开始下" + WeatherUtil.skyconToChinese(temp.getValue());
                                    break;
                                }
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(ff)) {
                    // Falls back to the first AQI entry's detail when its description contains
                    // neither 优 (excellent) nor 良 (good).
                    String desc = weatherData.getLifeindex().getAQIIndex().get(0).getDesc();
                    if (!desc.contains("优") && !desc.contains("良")) {
                        ff = weatherData.getLifeindex().getAQIIndex().get(0).getDetail();
                    }
                }
                if (TextUtils.isEmpty(ff)) {
                    // Compares the daily highs at index 1 and index 0. For example, 28 and 25 give
                    // a rise of 3°C, and 25 and 28 give a fall of 3°C. A high that is not an
                    // integer string makes parseInt throw, which leaves the tip unset. The first
                    // dressing detail is appended.
                    List<Temperature> temperatures = weatherData.getWeather().getDaily().getTemperature();
                    String tomorrowWD = temperatures.get(1).getMax();
                    String todayWD = temperatures.get(0).getMax();
                    int tomorrow = Integer.parseInt(tomorrowWD);
                    int today = Integer.parseInt(todayWD);
                    if (tomorrow == today) {
                        ff = "今天气温变化平稳";
                    } else {
                        ff = "今天最高温度较昨天" + (tomorrow > today ? "上升" : "下降") + Math.abs(tomorrow - today) + "\u00B0C";
                    }
                    ff = ff + " 适合穿" +
                            weatherData.getLifeindex().getDressingIndex().get(0).getDetail();
                }
                data.setWeatherTip(ff);
                // Day or night comes from a string comparison of the current time with the sunset
                // time at index 1. For example, "17:45" sorts before "18:30", so it is day. This
                // relies on both times being zero-padded in the same format.
                String sunset = weatherData.getWeather().getDaily().getAstro().get(1).getSunset().getTime();
                String current = DateUtil.getCurrentHM();
                boolean isDay = current.compareTo(sunset) < 0;
                data.setIsDay(isDay ? "1" : "0");
                data.setWeatherDetail(WeatherUtil.generateDetailContent(weatherData.getWeather(), cityName, isDay));
                // Dressing entry 0 is used by day and entry 1 by night.
                data.setDressTip(weatherData.getLifeindex().getDressingIndex().get(isDay ? 0 : 1).getDetail());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Without a context, the prepared data is dropped without notice.
            if (mContext == null) return;
            WeatherUtil.startUpdateService(mContext, data, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
