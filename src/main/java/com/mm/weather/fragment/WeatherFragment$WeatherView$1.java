/*
 * Plays the page's weather aloud once a rewarded video ad reports back, then resets the
 * voice-button animation when playback ends. The spoken city label and text come from WeatherUtil.
 * They are built from the page's city, street and cityCode and from the weather held in its
 * mDataBean.
 */
package com.mm.weather.fragment;

import android.graphics.drawable.AnimationDrawable;

import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.GroMoreVideoAd;
import com.mm.weather.utils.WeatherUtil;

class WeatherFragment$WeatherView$1 implements GroMoreVideoAd.OnAdListener {
    final WeatherFragment.WeatherView weatherView;
    final AnimationDrawable startVoiceAnim;

    public WeatherFragment$WeatherView$1(WeatherFragment.WeatherView weatherView, AnimationDrawable animationDrawable) {
        this.weatherView = weatherView;
        this.startVoiceAnim = animationDrawable;
    }

    @Override
    public void onRewardedVideoAd(boolean isRewarded) {
        String voiceCity = WeatherUtil.formatVoiceCity(this.weatherView.city, this.weatherView.street, this.weatherView.cityCode);
        WeatherPresenter.voiceWeather(this.weatherView.city, WeatherUtil.generateVoiceContent(this.weatherView.mDataBean.getWeather(), voiceCity), () -> stopAndResetDrawable(this.startVoiceAnim));
    }

    /**
     * Stopping alone leaves the animation on whatever frame it reached; selecting frame 0 returns
     * the icon to its first image.
     */
    private static void stopAndResetDrawable(AnimationDrawable animationDrawable) {
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }
}
