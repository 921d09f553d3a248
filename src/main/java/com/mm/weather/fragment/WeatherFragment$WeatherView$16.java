package com.mm.weather.fragment;

import com.mm.common.utils.Constants;
import com.mm.weather.R;
import com.mm.weather.event.GuideScrollEvent;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.views.ObservableScrollView;

import org.greenrobot.eventbus.EventBus;

class WeatherFragment$WeatherView$16 implements Runnable {
    final WeatherFragment.WeatherView weatherView;

    public WeatherFragment$WeatherView$16(WeatherFragment.WeatherView weatherView) {
        this.weatherView = weatherView;
    }

    @Override
    public void run() {
        this.weatherView.scrollView.setOnScrollViewListener((ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY) -> {
            // Scroll events that arrive while the activity is paused are ignored entirely.
            if (this.weatherView.fragment.mActivityIsOnPause) {
                return;
            }
            // needGuideMove is cleared before the preference and event, so the guide step runs
            // once per page.
            if (this.weatherView.needGuideMove) {
                this.weatherView.needGuideMove = false;
                SharedPreferencesUtils.getInstance().putBoolean(Constants.SharePreferenceKey.HAS_GUIDE_SCROLL, true);
                EventBus.getDefault().post(new GuideScrollEvent(false));
            }
            final int[] location = new int[2];
            this.weatherView.channelAdFrameLayout.getLocationInWindow(location);
            // Distance in pixels from the ad's top to the title line. For example, ad top at 400,
            // status bar 60 and 60 dp at density 3 (180 px) gives 160, so nothing changes yet.
            final int offset = location[1] - this.weatherView.fragment.getStatusBarHeight() - DisplayUtil.dip2px(this.weatherView.getContext(), 60.0f);
            // Once the channel ad reaches the title bar, lock scrolling and switch to the ad title bar.
            if (offset <= 0 && this.weatherView.channelAdRl != null && this.weatherView.channelAdRl.getVisibility() == 0 && this.weatherView.isCurrentItem) {
                MediaPlayerUtil.onCompletion();
                this.weatherView.fragment.mAdContainer.setInterceptTouch(false);
                // The offset is zero or negative here, so scrolling by it moves content back until
                // the ad top sits exactly on the line.
                this.weatherView.scrollView.scrollBy(0, offset);
                this.weatherView.scrollView.setCanScroll(false);
                this.weatherView.findViewById(R.id.upper_view).setVisibility(8);
                this.weatherView.pullRefreshView.disable();
                this.weatherView.fragment.mViewBinding.adTitleBar.setVisibility(0);
                this.weatherView.setAdTitleBarContent();
                this.weatherView.fragment.mViewBinding.locationTv.setVisibility(8);
                this.weatherView.fragment.mViewBinding.addCityIv.setVisibility(8);
                this.weatherView.fragment.mViewBinding.bd.setVisibility(8);
                this.weatherView.fragment.mViewBinding.weatherViewpager.setNoScroll(true);
                this.weatherView.fragment.mViewBinding.adBg.setVisibility(0);
            }
        });
    }
}
