package com.mm.weather.fragment;

import android.view.View;

/** Click listener that forwards to one of two Weather40DayFragment click handlers, chosen by kind. */
public final class Weather40DayClickListener implements View.OnClickListener {
    public final int kind;
    public final Weather40DayFragment fragment;

    public Weather40DayClickListener(Weather40DayFragment weather40DayFragment, int kind) {
        this.kind = kind;
        this.fragment = weather40DayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Weather40DayFragment weather40DayFragment = this.fragment;
        // Only kind 0 runs onPrimaryClick and every other value runs onSecondaryClick, so a third
        // button needs its own case.
        switch (kind) {
            case 0:
                weather40DayFragment.onPrimaryClick(view);
                return;
            default:
                if (weather40DayFragment.getActivity() != null) {
                    weather40DayFragment.getActivity().onBackPressed();
                }
                return;
        }
    }
}
