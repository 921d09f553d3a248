/*
 * Serves back and close buttons across ten activities with one click listener class. It holds the
 * activity as a FragmentActivity and casts it by type.
 */
package com.mm.weather.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class MultiActivityClickListener implements View.OnClickListener {

    // Selects which activity's handler the click is dispatched to.
    public final int type;
    public final FragmentActivity activity;

    public MultiActivityClickListener(FragmentActivity fragmentActivity, int type) {
        this.type = type;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        // The type fixes the expected activity: 0 AirRanking, 1 Aqi, 2 ChooseCity, 3
        // FifteenWeather, 4 FortyWeather, 5 Setting, 6 Vicinity, 7 Web, 8 WidgetSetting, and any
        // other value ZeJi3. Some close directly with finish(), while others go through the
        // activity's own back handler with the clicked view. A mismatched activity throws a
        // ClassCastException on click.
        switch (type) {
            case 0:
                ((AirRankingActivity) activity).onBackClick(view);
                break;
            case 1:
                ((AqiActivity) activity).finish();
                break;
            case 2:
                ((ChooseCityActivity) activity).finish();
                break;
            case 3:
                FifteenWeatherActivity.onBackClicked((FifteenWeatherActivity) activity, view);
                break;
            case 4:
                ((FortyWeatherActivity) activity).finish();
                break;
            case 5:
                SettingActivityKt.onBackClicked((SettingActivity) activity, view);
                break;
            case 6:
                ((VicinityActivity) activity).finish();
                break;
            case 7:
                ((WebActivity) activity).handleBackClick(view);
                break;
            case 8:
                ((WidgetSettingActivity) activity).finish();
                break;
            default:
                ((ZeJi3Activity) activity).finish();
                break;
        }
    }
}
