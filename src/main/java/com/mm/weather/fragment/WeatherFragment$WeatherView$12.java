/*
 * Receives one page's weather data from an Rx stream, hides the loading view and renders the data.
 * If that page is the ViewPager's current item, it publishes a sticky weather event after 500 ms,
 * and page 0 also updates push tags and the notification. The first result on page 0 also
 * schedules a network fetch. The fragment's firstPageGotNetworkData flag keeps that fetch to a
 * single scheduling. An error hides loading and, for any page but 0, posts a retry through
 * WeatherFragment$WeatherView$12$1.
 */
package com.mm.weather.fragment;

import androidx.viewpager.widget.ViewPager;

import com.mm.common.utils.LogUtils;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.event.WeatherCaiYunDataEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class WeatherFragment$WeatherView$12 implements Observer<CaiYWeatherBean.Data> {
    final WeatherFragment.WeatherView weatherView;
    /**
     * Position of this page in the fragment's ViewPager; 0 is the first page.
     */
    final int index;

    public WeatherFragment$WeatherView$12(WeatherFragment.WeatherView weatherView, int i) {
        this.weatherView = weatherView;
        this.index = i;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable th) {
        this.weatherView.fragment.mViewBinding.loadingView.hide();
        // Page 0 gets no retry on error; any other page falls back to a forced network fetch on
        // the handler.
        if (this.index != 0) {
            this.weatherView.fragment.mHandler.post(new WeatherFragment$WeatherView$12$1(this));
        }
    }

    @Override
    public void onNext(CaiYWeatherBean.Data data) {
        this.weatherView.fragment.mViewBinding.loadingView.hide();
        if (data != null) {
            LogUtils.fungLog("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~333333333333");
            this.weatherView.showCaiYunData(data, false);
            if (this.index == 0 && !this.weatherView.fragment.firstPageShowedAd) {
                this.weatherView.fragment.firstPageShowedAd = true;
            }
            ViewPager viewPager = this.weatherView.fragment.mViewBinding.weatherViewpager;
            // Only the page being shown publishes its weather. For example, data for index 2 while
            // item 0 is on screen posts nothing.
            if (viewPager != null && this.index == viewPager.getCurrentItem()) {
                int pageIndex = this.index;
                this.weatherView.fragment.mHandler.postDelayed(() -> postWeatherEvent(data, pageIndex), 500L);
            }
            // The flag is set right after scheduling, so later results on page 0 do not queue
            // another network fetch.
            if (this.index == 0 && !this.weatherView.fragment.firstPageGotNetworkData) {
                this.weatherView.fragment.mHandler.postDelayed(() -> this.weatherView.getDataFromNetwork(), 500L);
                this.weatherView.fragment.firstPageGotNetworkData = true;
            }
        }
    }

    @Override
    public void onComplete() {
    }

    // Publishes the weather of the shown page; the first page also updates push tags and the notification.
    private void postWeatherEvent(CaiYWeatherBean.Data data, int pageIndex) {
        try {
            WeatherCaiYunDataEvent event = new WeatherCaiYunDataEvent(data, this.weatherView.province, this.weatherView.city,
                    this.weatherView.street, this.weatherView.cityCode);
            // Posted sticky, so subscribers that register later still receive the most recent
            // event.
            EventBus.getDefault().postSticky(event);
            if (pageIndex == 0) {
                // Only the first space-separated token of the city is used as the tag. A cityCode
                // ending in "located" marks the page as the located one.
                String[] parts = this.weatherView.city.split(" ");
                if (parts.length > 0) {
                    this.weatherView.fragment.mPresenter.setPushTag(this.weatherView.province, parts[0], this.weatherView.cityCode.endsWith("located"));
                }
                this.weatherView.fragment.mPresenter.updateNotification(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
