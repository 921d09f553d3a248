/*
 * Carries an index and a Serializable payload to one of three handlers, casting target and payload
 * by kind. The three-argument constructor fixes kind at 2, while the four-argument one lets the
 * caller choose it.
 */
package com.mm.weather.fragment;

import com.mm.weather.bean.CaiYWeatherBean;

import java.io.Serializable;

/** Runnable that, by kind, forwards an index and a serializable value to a weather handler. */
public final class WeatherFragmentRunnable implements Runnable {
    public final int kind;
    /**
     * Kind 0 expects a CaiYWeatherBean.Data; the other kinds expect a String.
     */
    public final Serializable content;
    public final Object target;
    public final int index;

    public WeatherFragmentRunnable(WeatherFragment fragment, int index, String text) {
        // 2 falls into the default case, so this constructor always runs showBackgroundAnim.
        kind = 2;
        target = fragment;
        this.index = index;
        content = text;
    }

    public WeatherFragmentRunnable(Object target, Serializable content, int index, int kindValue) {
        kind = kindValue;
        this.target = target;
        this.content = content;
        this.index = index;
    }

    @Override
    public final void run() {
        int idx = index;
        Serializable text = content;
        Object target = this.target;
        switch (kind) {
            case 0:
                WeatherFragment$WeatherView$12.postWeatherEvent((WeatherFragment$WeatherView$12) target, (CaiYWeatherBean.Data) text, idx);
                return;
            case 1:
                ((FifteenWeatherFragment) target).doUpdateAqi((String) text, idx);
                return;
            default:
                // Here the index comes before the text, unlike the other two cases.
                WeatherFragment.showBackgroundAnim((WeatherFragment) target, idx, (String) text);
                return;
        }
    }
}
