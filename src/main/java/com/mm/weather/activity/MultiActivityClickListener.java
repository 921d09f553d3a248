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
                ((AirRankingActivity) fragmentActivity).onBackClick(view);
                break;
            case 1:
                ((AqiActivity) fragmentActivity).finish();
                break;
            case 2:
                ((ChooseCityActivity) fragmentActivity).finish();
                break;
            case 3:
                FifteenWeatherActivity.onBackClicked((FifteenWeatherActivity) fragmentActivity, view);
                break;
            case 4:
                ((FortyWeatherActivity) fragmentActivity).finish();
                break;
            case 5:
                SettingActivityKt.onBackClicked((SettingActivity) fragmentActivity, view);
                break;
            case 6:
                ((VicinityActivity) fragmentActivity).finish();
                break;
            case 7:
                ((WebActivity) fragmentActivity).handleBackClick(view);
                break;
            case 8:
                ((WidgetSettingActivity) fragmentActivity).finish();
                break;
            default:
                ((ZeJi3Activity) fragmentActivity).finish();
                break;
        }
    }
}
