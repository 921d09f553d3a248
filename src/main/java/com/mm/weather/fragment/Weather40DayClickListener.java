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
        // Only kind 0 runs onPrimaryClick and every other value goes back, so a third button
        // needs its own case.
        switch (kind) {
            case 0:
                fragment.onPrimaryClick(view);
                return;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
        }
    }
}
