/*
 * Toggles weather voice playback on each broadcast: if the shared voiceThread slot holds a thread
 * that has not exited, playback stops; otherwise the voice plays and an icon animation thread
 * starts. stopVoicePlayback repeats the stop steps and is what playback calls back when the voice
 * ends.
 */
package com.mm.weather.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.mm.common.utils.LogUtils;
import com.mm.weather.R;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.MediaPlayerUtil;

/*
播放天气语音播报的广播接收器
 */

public class PlayWeatherVoiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String cityId = intent.getStringExtra("city");
        // Stopping sets exit so the animation loop ends, restores the still icon on the
        // notification, ends the media player and empties the slot so the next broadcast starts
        // playback again.
        if (BaseWeatherNotificationReceiver.voiceThread != null && !BaseWeatherNotificationReceiver.voiceThread.exit) { //说明有在播放语音
            try {
                LogUtils.fungLog("PlayWeatherVoiceReceiver stop voiceThread~~~~~~~~~~~");
                BaseWeatherNotificationReceiver.voiceThread.exit = true;
            } catch (Exception ignored) {
            }
            ForegroundService.notifyVoice(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_weather_voice));
            MediaPlayerUtil.onCompletion();
            BaseWeatherNotificationReceiver.voiceThread = null;
        } else {
            WeatherPresenter.voiceWeather(cityId, intent.getStringExtra("weatherVoice"), () -> stopVoicePlayback(context)); //播放语音，回调时停止播报
            BaseWeatherNotificationReceiver.voiceThread = new ThreadVoiceNotification(context);
            BaseWeatherNotificationReceiver.voiceThread.start();  //更新状态栏的通知
        }
    }

    public static void stopVoicePlayback(Context context) {
        // Does nothing when no thread is stored or it has already ended on its own.
        if (BaseWeatherNotificationReceiver.voiceThread != null && !BaseWeatherNotificationReceiver.voiceThread.exit) { //说明有在播放语音
            try {
                LogUtils.fungLog("PlayWeatherVoiceReceiver stop voiceThread~~~~~~~~~~~");
                BaseWeatherNotificationReceiver.voiceThread.exit = true;
            } catch (Exception ignored) {
            }
            ForegroundService.notifyVoice(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_weather_voice));
            MediaPlayerUtil.onCompletion();
            BaseWeatherNotificationReceiver.voiceThread = null;
        }

    }
}
