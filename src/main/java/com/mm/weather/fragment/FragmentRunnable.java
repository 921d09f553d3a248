/*
 * Runs one of four actions chosen by kind, casting the untyped target to the class that action
 * needs before calling it.
 */
package com.mm.weather.fragment;

/** Runnable that calls a handler on the target, chosen by kind. */
public final class FragmentRunnable implements Runnable {
    /**
     * Kind 0 expects WeatherFragment$WeatherView$12, 1 a ClassfyListFragment, 2 a
     * FifteenWeatherFragment, and any other value a WeatherFragment.
     */
    public final int kind;
    public final Object target;

    public FragmentRunnable(Object target, int kindValue) {
        kind = kindValue;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WeatherFragment$WeatherView$12.refreshFromNetwork((WeatherFragment$WeatherView$12) target);
                return;
            case 1:
                ((ClassfyListFragment) target).mViewBinding.mRefreshLayout.autoRefresh();
                return;
            case 2:
                ((FifteenWeatherFragment) target).doShowAd();
                return;
            default:
                WeatherFragment.completeHideRefreshAnim((WeatherFragment) target);
                return;
        }
    }
}
