/*
 * Handles the result of locating the device by IP after a located page's weather request failed.
 * On success it builds an AMapLocation from the given province, city, latitude and longitude, with
 * the city code "10000". It then asks the presenter for weather at "longitude,latitude" and hands
 * the reply to WeatherFragment$WeatherView$8$1$1 with the code "10000located". On error it runs
 * the usual failure steps. It releases a matching waiting city, hides loading unless forced, shows
 * a toast, and shows the error view when the page has no data.
 */
package com.mm.weather.fragment;

import android.text.TextUtils;

import com.mm.common.bean.AMapLocation;
import com.mm.common.utils.AMapLocationUtils;
import com.mm.common.utils.LogUtils;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.event.AddedNewCityEvent;

import org.greenrobot.eventbus.EventBus;

class WeatherFragment$WeatherView$8$1 implements AMapLocationUtils.LocationCallback {
    final WeatherFragment$WeatherView$8 weatherCallback;

    public WeatherFragment$WeatherView$8$1(WeatherFragment$WeatherView$8 weatherCallback) {
        this.weatherCallback = weatherCallback;
    }

    @Override
    public void onError() {
        // isGettingData is cleared one second later rather than at once.
        this.weatherCallback.weatherView.fragment.mHandler.postDelayed(() -> this.weatherCallback.weatherView.isGettingData = false, 1000L);
        // The waiting-city key is compared with the page's own province, city and cityCode here.
        // The reply handler compares it with the IP location's values instead.
        if (!TextUtils.isEmpty(this.weatherCallback.weatherView.fragment.waittingAddCity)
                && this.weatherCallback.weatherView.fragment.waittingAddCity.equals(this.weatherCallback.weatherView.province + this.weatherCallback.weatherView.city
                + this.weatherCallback.weatherView.cityCode)) {
            EventBus.getDefault().post(new AddedNewCityEvent(true, this.weatherCallback.weatherView.fragment.needNotifyFinish));
            this.weatherCallback.weatherView.fragment.waittingAddCity = "";
        }
        // With force set the loading state is left untouched.
        if (!this.weatherCallback.force) {
            this.weatherCallback.weatherView.hideLoading(false);
        }
        ToastUitl.showShort("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        if (this.weatherCallback.weatherView.networkErrorView != null && this.weatherCallback.weatherView.mDataBean == null) {
            this.weatherCallback.weatherView.networkErrorView.setVisibility(0);
        }
    }

    // Requests the weather again for the location found by IP.
    @Override
    public void result(final String latitude, final String longitude, final String provinceName, final String cityName) {
        final AMapLocation aMapLocation = new AMapLocation("");
        aMapLocation.setProvince(provinceName);
        aMapLocation.setCity(cityName);
        // Double.parseDouble throws NullPointerException on null and NumberFormatException on
        // non-numeric text; neither is caught in this method.
        aMapLocation.setLatitude(Double.parseDouble(latitude));
        aMapLocation.setLongitude(Double.parseDouble(longitude));
        aMapLocation.setCityCode("10000");
        LogUtils.fungLog("\u91cd\u65b0\u5b9a\u4f4dIP\u540e\u62ff\u6570\u636e----");
        final String province = aMapLocation.getProvince();
        final String city = aMapLocation.getCity();
        if (TextUtils.isEmpty(aMapLocation.getAoiName())) {
            aMapLocation.getStreet();
            aMapLocation.getStreetNum();
        }
        // Longitude comes first. For example, latitude 30.5 and longitude 114.3 give "114.3,30.5".
        final String coordinate = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
        if (TextUtils.isEmpty("") && TextUtils.isEmpty(coordinate)) {
            this.weatherCallback.weatherView.fragment.mHandler.postDelayed(() -> this.weatherCallback.weatherView.isGettingData = false, 1000L);
            boolean matchesWaitingCity;
            if (!TextUtils.isEmpty(this.weatherCallback.weatherView.fragment.waittingAddCity) && this.weatherCallback.weatherView.fragment.waittingAddCity.equals(province + city + "10000located")) {
                matchesWaitingCity = true;
            }
            else {
                matchesWaitingCity = false;
            }
            if (matchesWaitingCity) {
                EventBus.getDefault().post(new AddedNewCityEvent(true, this.weatherCallback.weatherView.fragment.needNotifyFinish));
                this.weatherCallback.weatherView.fragment.waittingAddCity = "";
            }
            if (!this.weatherCallback.force) {
                this.weatherCallback.weatherView.hideLoading(false);
            }
            ToastUitl.showShort("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            if (this.weatherCallback.weatherView.networkErrorView != null && this.weatherCallback.weatherView.mDataBean == null) {
                this.weatherCallback.weatherView.networkErrorView.setVisibility(0);
            }
            return;
        }
        // The coordinate is passed as both finalJwd and coordinate, so it is non-empty and gets
        // stamped onto the returned data; the first argument is an empty string.
        this.weatherCallback.weatherView.fragment.mPresenter.caiyun("", coordinate,
                new WeatherFragment$WeatherView$8$1$1(this, coordinate, coordinate, province, city, "10000located"));
    }
}
