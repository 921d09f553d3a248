/*
 * Forwards each ValueAnimator update to one of two static WeatherFragment handlers, passing the
 * fragment and the animator itself.
 */
package com.mm.weather.fragment;

import android.animation.ValueAnimator;

/** Merged animation update listeners: show/hide weather refresh loading anim. */
public final class WeatherAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 0 selects the show handler; any other value selects the hide handler.
     */
    public final int kind;
    public final WeatherFragment fragment;

    public WeatherAnimatorListener(WeatherFragment weatherFragment, int kind) {
        this.kind = kind;
        this.fragment = weatherFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        WeatherFragment weatherFragment = this.fragment;
        switch (kind) {
            case 0:
                WeatherFragment.onShowRefreshAnimUpdate(weatherFragment, valueAnimator);
                return;
            default:
                WeatherFragment.onHideRefreshAnimUpdate(weatherFragment, valueAnimator);
                return;
        }
    }
}
