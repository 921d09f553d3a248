package com.mm.weather.adapter;

import android.view.View;

import com.mm.weather.bean.CityWeather;

/**
 * Click listener for CityManagerAdapter actions. The adapter, holder and weather are captured at
 * bind time and handed unchanged to the chosen handler.
 */
public final class CityManagerActionListener implements View.OnClickListener {
    // Selects which adapter handler runs on click
    public final int kind;
    public final CityManagerAdapter adapter;
    public final com.mm.weather.adapter.CityManagerAdapter.AppViewHolder holder;
    public final CityWeather weather;

    public CityManagerActionListener(CityManagerAdapter cityManagerAdapter,
                              com.mm.weather.adapter.CityManagerAdapter.AppViewHolder appViewHolder, CityWeather cityWeather, int kind) {
        this.kind = kind;
        this.adapter = cityManagerAdapter;
        this.holder = appViewHolder;
        this.weather = cityWeather;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 sets the notify city from edit mode. Any other value, not just 1, sets it from the
        // swipe menu.
        switch (kind) {
            case 0:
                adapter.onEditSetNotifyClick(holder, weather, view);
                return;
            default:
                adapter.onSwipeSetNotifyClick(holder, weather, view);
                return;
        }
    }
}
