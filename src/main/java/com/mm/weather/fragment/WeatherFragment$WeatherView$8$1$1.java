/*
 * Handles the weather reply for a location found by IP. On success it stamps the coordinate and
 * shows the data. It caches the data under cityCode, shows the native ad and card video, refreshes
 * push tags when this page is the first city view, and checks the article time. On failure it
 * shows a toast, plus the network-error view when the page has no data yet. Both paths release the
 * fragment's waittingAddCity when it equals province + city + cityCode, and clear isGettingData
 * after one second.
 */
package com.mm.weather.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.common.utils.LogUtils;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.utils.WeatherUtil;

import org.greenrobot.eventbus.EventBus;

class WeatherFragment$WeatherView$8$1$1 implements WeatherContract.GetCaiYunWeatherDataCallback {
    /**
     * The IP-location callback that created this; through its weatherCallback field it reaches the
     * page view and the force flag.
     */
    final WeatherFragment$WeatherView$8$1 locationCallback;
    /**
     * A non-empty value means a coordinate was used for the request, so that coordinate is stamped
     * onto the returned data.
     */
    final String finalJwd;
    final String coordinate;
    final String province;
    final String city;
    /**
     * The caller passes "10000located", so the cache key and the waiting-city match use that code
     * rather than the page's own cityCode.
     */
    final String cityCode;

    public WeatherFragment$WeatherView$8$1$1(WeatherFragment$WeatherView$8$1 locationCallback, String finalJwd, String coordinate,
            String province, String city, String cityCode) {
        this.locationCallback = locationCallback;
        this.finalJwd = finalJwd;
        this.coordinate = coordinate;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
    }

    @Override
    public void onResult(CaiYWeatherBean.Data data) {
        if (!TextUtils.isEmpty(this.finalJwd)) {
            data.setCoordinate(this.coordinate);
        }
        boolean matchesWaitingCity = true;
        // With force set the loading view is left as it is; otherwise it is hidden after 200 ms.
        if (!this.locationCallback.weatherCallback.force) {
            this.locationCallback.weatherCallback.weatherView.fragment.mHandler.postDelayed(() -> this.locationCallback.weatherCallback.weatherView.hideLoading(true), 200L);
        }
        // isGettingData is reset one second after the result, not at once.
        this.locationCallback.weatherCallback.weatherView.fragment.mHandler.postDelayed(() -> this.locationCallback.weatherCallback.weatherView.isGettingData = false, 1000L);
        LogUtils.fungLog("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~222222222");
        this.locationCallback.weatherCallback.weatherView.showCaiYunData(data, true);
        // The key compared is province + city + cityCode, e.g. "P" + "C" + "10000located". A match
        // posts AddedNewCityEvent and empties the key, so the event fires once for that city.
        if (TextUtils.isEmpty(this.locationCallback.weatherCallback.weatherView.fragment.waittingAddCity) || !this.locationCallback.weatherCallback.weatherView.fragment.waittingAddCity.equals(this.province + this.city + this.cityCode)) {
            matchesWaitingCity = false;
        }
        if (matchesWaitingCity) {
            EventBus.getDefault().post(new AddedNewCityEvent(true, this.locationCallback.weatherCallback.weatherView.fragment.needNotifyFinish));
            this.locationCallback.weatherCallback.weatherView.fragment.waittingAddCity = "";
        }
        WeatherUtil.writeWeatherToFile(this.locationCallback.weatherCallback.weatherView.getContext(), this.cityCode, new Gson().toJson(data));
        this.locationCallback.weatherCallback.weatherView.showNativeAd();
        this.locationCallback.weatherCallback.weatherView.showCardVideo();
        // Push tags are refreshed only when this exact page object is element 0 of mCityViews.
        // Only the first space-separated token of the city is used.
        if (!(this.locationCallback.weatherCallback.weatherView.fragment.mCityViews == null || this.locationCallback.weatherCallback.weatherView.fragment.mCityViews.size() <= 0 || this.locationCallback.weatherCallback.weatherView.fragment.mCityViews.get(0) != this.locationCallback.weatherCallback.weatherView)) {
            String[] split = this.city.split(" ");
            if (split.length > 0) {
                this.locationCallback.weatherCallback.weatherView.fragment.mPresenter.setPushTag(this.province, split[0], this.cityCode.endsWith("located"));
            }
        }
        this.locationCallback.weatherCallback.weatherView.checkArticleTime();
    }

    @Override
    public void onError() {
        this.locationCallback.weatherCallback.weatherView.fragment.mHandler.postDelayed(() -> this.locationCallback.weatherCallback.weatherView.isGettingData = false, 1000L);
        boolean matchesWaitingCity = !TextUtils.isEmpty(this.locationCallback.weatherCallback.weatherView.fragment.waittingAddCity) && this.locationCallback.weatherCallback.weatherView.fragment.waittingAddCity.equals(this.province + this.city + this.cityCode);
        if (matchesWaitingCity) {
            EventBus.getDefault().post(new AddedNewCityEvent(true, this.locationCallback.weatherCallback.weatherView.fragment.needNotifyFinish));
            this.locationCallback.weatherCallback.weatherView.fragment.waittingAddCity = "";
        }
        if (!this.locationCallback.weatherCallback.force) {
            this.locationCallback.weatherCallback.weatherView.hideLoading(false);
        }
        ToastUitl.showShort("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        // The error view appears only when the page has no weather bean; a page already showing
        // older data keeps it hidden.
        if (this.locationCallback.weatherCallback.weatherView.networkErrorView != null && this.locationCallback.weatherCallback.weatherView.mDataBean == null) {
            this.locationCallback.weatherCallback.weatherView.networkErrorView.setVisibility(0);
        }
    }
}
