/*
 * Implements seven callback interfaces on one object that holds a single untyped target. Each
 * callback casts target to the class its handler needs and forwards the call, so a given target
 * passes only the casts of the classes it belongs to. Calling any other callback throws
 * ClassCastException, which means the place where the instance is registered decides which
 * callback is safe to fire.
 */
package com.mm.weather.fragment;

import android.view.View;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.mm.weather.adapter.NewArticleAdapter;
import com.mm.weather.listener.LoadMoreListener;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.views.LifeServicesViewLayout;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.PullRefreshView;

/** Forwards each callback to a handler on the target object. */
public final class FragmentCallbacks implements ObservableScrollView.ScrollViewListener, LifeServicesViewLayout.OnClickMoreListener, LoadMoreListener, MediaPlayerUtil.OnCompletionListener, ConsecutiveScrollerLayout.OnScrollChangeListener, NewArticleAdapter.OnReloadCallback, PullRefreshView.OnRefreshCallback {
    /**
     * Untyped so that one class can serve every callback; its runtime class decides which
     * callbacks may be invoked.
     */
    public final Object target;

    public FragmentCallbacks(Object target) {
        this.target = target;
    }

    @Override // com.mm.weather.views.LifeServicesViewLayout.OnClickMoreListener
    public final void onClick() {
        // Passes the target itself to a static handler instead of calling a method on it.
        WeatherFragment$WeatherView$3.openFifteenWeather((WeatherFragment$WeatherView$3) this.target);
    }

    @Override // com.mm.weather.utils.MediaPlayerUtil.OnCompletionListener
    public final void onCompletion() {
        ((FifteenWeatherFragment) this.target).doStopVoiceAnim();
    }

    @Override // com.mm.weather.adapter.NewArticleAdapter.OnReloadCallback
    public final void onReLoad() {
        ((NewNativeFragment) this.target).loadData();
    }

    @Override // com.mm.weather.views.PullRefreshView.OnRefreshCallback
    public final void onRefresh() {
        // Same static-forwarding pattern; the target must be a WeatherFragment.WeatherView.
        WeatherFragment.WeatherView.onLocatedRefresh((WeatherFragment.WeatherView) this.target);
    }

    @Override // com.mm.weather.listener.LoadMoreListener
    public final void onRefreshLoadMoreRequested() {
        ((ClassfyListFragment) this.target).handleRefreshLoadMoreRequested();
    }

    /**
     * scrollY and oldScrollY pass through unchanged, so the handler receives both the new and the
     * previous position.
     */
    @Override // com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollY, int oldScrollY) {
        ((HealthFragment) this.target).handleScrollChange(view, scrollY, oldScrollY);
    }

    @Override // com.mm.weather.views.ObservableScrollView.ScrollViewListener
    public final void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY) {
        // The source view and all four coordinates pass through unchanged to the static handler.
        WeatherFragment$WeatherView$16.handleScroll((WeatherFragment$WeatherView$16) this.target, observableScrollView, x, y, oldX, oldY);
    }
}
