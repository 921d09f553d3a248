/*
 * Fills a weather page's life-services section from a life index and a daily forecast. It shows a
 * typhoon entry that opens a web page when the alert carries typhoon text. The layout is looked up
 * and wired on the first run and reused afterwards. Any exception is caught and printed, so a
 * failure midway can leave the section partly updated.
 */
package com.mm.weather.fragment;

import android.text.TextUtils;
import android.view.View;

import com.mm.weather.R;
import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.Weather.Alert;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.views.LifeServicesViewLayout;

class WeatherFragment$WeatherView$3 implements Runnable {
    final WeatherFragment.WeatherView weatherView;
    final LifeIndex lifeIndex;
    final Daily daily;
    final Alert alert;

    public WeatherFragment$WeatherView$3(WeatherFragment.WeatherView weatherView, LifeIndex lifeIndex, Daily daily, Alert alert) {
        this.weatherView = weatherView;
        this.lifeIndex = lifeIndex;
        this.daily = daily;
        this.alert = alert;
    }

    @Override
    public void run() {
        try {
            // Slot 1 of moduleVisibitys decides whether this section's view is made visible.
            if (this.weatherView.moduleVisibitys[1]) {
                this.weatherView.setVisible(R.id.life_services_view2);
            }
            // The layout reference is cached on the page. The ViewPager link and the more-click
            // listener are therefore attached only on the first run.
            if (this.weatherView.lifeServicesViewLayout == null) {
                this.weatherView.lifeServicesViewLayout = (LifeServicesViewLayout) this.weatherView.findViewById(R.id.life_service_layout);
                this.weatherView.lifeServicesViewLayout.setNoSlidingViewPager(this.weatherView.fragment.mViewBinding.weatherViewpager);
                this.weatherView.lifeServicesViewLayout.setOnClickMoreListener(() -> FifteenWeatherActivity.start(this.weatherView.fragment, true));
            }
            this.weatherView.lifeServicesViewLayout.setData(this.lifeIndex, this.daily, true);
            // With empty typhoon text the typhoon view keeps whatever visibility it had; this code
            // does not hide it.
            if (!TextUtils.isEmpty(this.alert.getTyphoon_text())) {
                this.weatherView.typhoonView.setVisibility(0);
                final Alert typhoonAlert = this.alert;
                this.weatherView.typhoonView.setOnClickListener((View view) -> WebActivity.start(this.weatherView.getContext(), typhoonAlert.getTyphoon_url(), "\u53f0\u98ce\u8def\u5f84"));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
