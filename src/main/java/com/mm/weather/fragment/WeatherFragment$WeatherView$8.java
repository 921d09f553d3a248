/*
 * Receives a page's weather reply from the presenter. On success it stamps the fragment's
 * coordinate when one was used and hides loading after 200 ms. It then shows the data, caches it
 * under the page's cityCode, shows ads and the card video, refreshes push tags for the first city
 * view, and checks the article time. On error it hides loading after 200 ms. A located page then
 * hands off to WeatherFragment$WeatherView$8$1; any other page clears isGettingData at once. Both
 * paths release waittingAddCity when it equals province + city + cityCode.
 */
package com.mm.weather.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.common.utils.AMapLocationUtils;
import com.mm.common.utils.LogUtils;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.utils.WeatherUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback for a page's weather request. On failure it releases the waiting city and, for the located
 * page, falls back to locating by IP.
 */
class WeatherFragment$WeatherView$8 implements WeatherContract.GetCaiYunWeatherDataCallback {
    final WeatherFragment.WeatherView weatherView;
    final String finalJwd;
    /**
     * Used only by the IP fallback callbacks to decide whether loading is hidden; both methods
     * here hide it regardless.
     */
    final boolean force;

    public WeatherFragment$WeatherView$8(final WeatherFragment.WeatherView weatherView, final String finalJwd, final boolean force) {
        this.weatherView = weatherView;
        this.finalJwd = finalJwd;
        this.force = force;
    }

    @Override
    public void onResult(final CaiYWeatherBean.Data data) {
        if (!TextUtils.isEmpty(this.finalJwd)) {
            // The value stamped is the fragment's shared mCoordinate, not finalJwd itself.
            data.setCoordinate(this.weatherView.fragment.mCoordinate);
        }
        this.weatherView.fragment.mHandler.postDelayed(() -> this.weatherView.hideLoading(true), 200L);
        // isGettingData resets one second after success. After an error on a located page it is
        // left set until the IP fallback clears it.
        this.weatherView.fragment.mHandler.postDelayed(() -> this.weatherView.isGettingData = false, 1000L);
        LogUtils.fungLog("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~1111111111");
        this.weatherView.showCaiYunData(data, true);
        LogUtils.e("kkk", "waittingAddCity ==" + this.weatherView.fragment.waittingAddCity + ",  province + city + cityCode ==" + this.weatherView.province + this.weatherView.city + this.weatherView.cityCode);
        boolean matchesWaitingCity;
        if (!TextUtils.isEmpty(this.weatherView.fragment.waittingAddCity) && this.weatherView.fragment.waittingAddCity.equals(this.weatherView.province + this.weatherView.city + this.weatherView.cityCode)) {
            matchesWaitingCity = true;
        }
        else {
            matchesWaitingCity = false;
        }
        if (matchesWaitingCity) {
            EventBus.getDefault().post(new AddedNewCityEvent(true, this.weatherView.fragment.needNotifyFinish));
            this.weatherView.fragment.waittingAddCity = "";
        }
        // Serialized with Gson and written under the page's cityCode.
        WeatherUtil.writeWeatherToFile(this.weatherView.getContext(), this.weatherView.cityCode, new Gson().toJson(data));
        this.weatherView.showNativeAd();
        this.weatherView.showCardVideo();
        // Reference comparison: only the page object at index 0 of mCityViews updates push tags,
        // using the first space-separated token of its city.
        if (this.weatherView.fragment.mCityViews != null && this.weatherView.fragment.mCityViews.size() > 0 && this.weatherView.fragment.mCityViews.get(0) == this.weatherView) {
            final String[] split = this.weatherView.city.split(" ");
            if (split.length > 0) {
                this.weatherView.fragment.mPresenter.setPushTag(this.weatherView.province, split[0], this.weatherView.cityCode.endsWith("located"));
            }
        }
        this.weatherView.checkArticleTime();
    }

    @Override
    public void onError() {
        this.weatherView.fragment.mHandler.postDelayed(() -> this.weatherView.hideLoading(false), 200L);
        boolean matchesWaitingCity;
        if (!TextUtils.isEmpty(this.weatherView.fragment.waittingAddCity) && this.weatherView.fragment.waittingAddCity.equals(this.weatherView.province + this.weatherView.city + this.weatherView.cityCode)) {
            matchesWaitingCity = true;
        }
        else {
            matchesWaitingCity = false;
        }
        if (matchesWaitingCity) {
            EventBus.getDefault().post(new AddedNewCityEvent(true, this.weatherView.fragment.needNotifyFinish));
            this.weatherView.fragment.waittingAddCity = "";
        }
        // Retry with a location found by IP, only for the located page.
        if (this.weatherView.cityCode.endsWith("located")) {
            AMapLocationUtils.getLocationByIp(new WeatherFragment$WeatherView$8$1(this));
        }
        else {
            this.weatherView.isGettingData = false;
        }
    }
}
