package com.mm.weather.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Back-button listener shared across several activities. The activity passed in must be the class
 * that its type maps to.
 */
public final class MultiActivityClickListener implements View.OnClickListener {

    // Selects which activity's handler the click is dispatched to.
    public final int type;
    public final FragmentActivity activity;

    public MultiActivityClickListener(FragmentActivity fragmentActivity, int i) {
        this.type = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FragmentActivity fragmentActivity = this.activity;
        // Each case casts to a concrete activity, so a mismatched pair throws ClassCastException
        // on click rather than at construction. Any type outside 0–8 is treated as ZeJi3Activity.
        switch (i) {
            case 0:
                AirRankingActivity.onBackClick((AirRankingActivity) fragmentActivity, view);
                break;
            case 1:
                AqiActivity.onBackClicked((AqiActivity) fragmentActivity, view);
                break;
            case 2:
                ChooseCityActivity.onBackClicked((ChooseCityActivity) fragmentActivity, view);
                break;
            case 3:
                FifteenWeatherActivity.onBackClicked((FifteenWeatherActivity) fragmentActivity, view);
                break;
            case 4:
                FortyWeatherActivity.onBackClick((FortyWeatherActivity) fragmentActivity, view);
                break;
            case 5:
                SettingActivityKt.onBackClicked((SettingActivity) fragmentActivity, view);
                break;
            case 6:
                VicinityActivity.onBackClick((VicinityActivity) fragmentActivity, view);
                break;
            case 7:
                ((WebActivity) fragmentActivity).handleBackClick(view);
                break;
            case 8:
                ((WidgetSettingActivity) fragmentActivity).finish();
                break;
            default:
                ZeJi3Activity.onBackClick((ZeJi3Activity) fragmentActivity, view);
                break;
        }
    }
}
