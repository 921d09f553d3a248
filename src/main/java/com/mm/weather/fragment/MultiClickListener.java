/*
 * Forwards a click with one captured target and one argument to one of seven handlers; kind
 * decides the handler and the types that target and argument are cast to. A mismatch between kind
 * and the stored objects throws ClassCastException on click. Kinds 0, 4, 5 and the default case
 * all expect a WeatherFragment.WeatherView target.
 */
package com.mm.weather.fragment;

import android.view.View;
import android.widget.TextView;

import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.Weather.Alert;
import com.mm.weather.bean.Weather.Minutely;
import com.mm.weather.bean.Weather.Moon;
import com.mm.weather.databinding.FragmentSecondLayout1Binding;

/** Click listener that forwards a target and one argument to a click handler, chosen by kind. */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * By kind: a WeatherView, a CityAirFragment, a FifteenWeatherFragment or a LunarFragment.
     */
    public final Object target;
    /**
     * By kind: Alert, TextView, String, FragmentSecondLayout1Binding, Minutely, Moon, or
     * Alert.Content.
     */
    public final Object argument;

    public MultiClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Starts WebActivity from the WeatherView's context with the alert's typhoon URL
                // and a fixed title string; the clicked view is not used.
                WebActivity.start(((WeatherFragment.WeatherView) target).getContext(), ((Alert) argument).getTyphoon_url(), "\u53f0\u98ce\u8def\u5f84");
                return;
            case 1:
                ((CityAirFragment) target).toggleChartRange((TextView) argument, view);
                return;
            case 2:
                ((FifteenWeatherFragment) target).doVoiceWeather((String) argument, view);
                return;
            case 3:
                LunarFragment.scrollToCurrentDate((LunarFragment) target, (FragmentSecondLayout1Binding) argument, view);
                return;
            case 4:
                ((WeatherFragment.WeatherView) target).onVicinityClick((Minutely) argument, view);
                return;
            case 5:
                ((WeatherFragment.WeatherView) target).onMoonClick((Moon) argument, view);
                return;
            // Any kind below 0 or above 5 lands here, so argument must then be an Alert.Content.
            default:
                ((WeatherFragment.WeatherView) target).onWarnClick((Alert.Content) argument, view);
                return;
        }
    }
}
