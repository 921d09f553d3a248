/*
 * Holds everything one delete tap needs for a city row. On click, it hands that data unchanged to
 * one of two delete handlers on CityManagerAdapter, chosen by kind. The listener keeps no state
 * beyond these final fields, so each instance stays tied to the row data it was created with.
 */
package com.mm.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.bean.CityWeather;

public final class CityManagerClickListener implements View.OnClickListener {
    // Selects which adapter handler runs on click
    public final int kind;
    public final CityManagerAdapter adapter;
    public final String code;
    public final com.mm.weather.adapter.CityManagerAdapter.AppViewHolder holder;
    public final CityWeather weather;
    /**
     * This is kept apart from holder because both the adapter's own AppViewHolder and the generic
     * RecyclerView holder are forwarded, in that order, to either handler.
     */
    public final RecyclerView.ViewHolder itemHolder;

    public CityManagerClickListener(CityManagerAdapter cityManagerAdapter, String code,
                             com.mm.weather.adapter.CityManagerAdapter.AppViewHolder appViewHolder, CityWeather cityWeather, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = cityManagerAdapter;
        this.code = code;
        this.holder = appViewHolder;
        this.weather = cityWeather;
        this.itemHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the edit-mode delete. Every other value is the swipe-menu delete, so no kind is
        // left unhandled.
        switch (kind) {
            case 0:
                this.adapter.onEditDeleteClick(this.code, this.holder, this.weather, this.itemHolder, view);
                return;
            default:
                this.adapter.onSwipeDeleteClick(this.code, this.holder, this.weather, this.itemHolder, view);
                return;
        }
    }
}
