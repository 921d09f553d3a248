package com.mm.weather.views;

import android.view.View;

/**
 * Click listener of a ForecastListView row: opens the 15-day page at that row.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final ForecastListView parent;
    public final int position;
    // Only kind 0 (the row click) is used.
    public final int kind;

    public WidgetClickListener(ForecastListView parent, int position, int kind) {
        this.parent = parent;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ForecastListView.handleItemClick(parent, position, view);
    }
}
