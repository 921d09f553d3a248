package com.mm.weather.fragment;

import android.view.View;

/** Click listener that forwards to one of the CityAirFragment click handlers, chosen by kind. */
public final class CityAirClickListener implements View.OnClickListener {
    public final int kind;
    public final CityAirFragment fragment;

    public CityAirClickListener(CityAirFragment cityAirFragment, int kind) {
        this.kind = kind;
        this.fragment = cityAirFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        CityAirFragment cityAirFragment = this.fragment;
        // Kind is fixed at construction. Only 0 and 1 are matched, so every other value, negative
        // ones included, opens the ranking page.
        switch (kind) {
            case 0:
                CityAirFragment.goBack(cityAirFragment, view);
                return;
            case 1:
                CityAirFragment.recenterMapOnLocation(cityAirFragment, view);
                return;
            default:
                CityAirFragment.openRankingPage(cityAirFragment, view);
                return;
        }
    }
}
