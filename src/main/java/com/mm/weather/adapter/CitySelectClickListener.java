/*
 * Routes a city tap back to the adapter that created the listener, passing along whether the city
 * was already marked as added when the row was bound.
 */
package com.mm.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CitySelectClickListener implements View.OnClickListener {
    // Selects which adapter handler runs on click
    public final int kind;

    public CitySelectClickListener(RecyclerView.Adapter adapter, boolean exist, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.exist = exist;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Kind 0 requires a SearchCityAdapter and every other kind a SubCitysAdapter, so the cast
        // throws if the stored adapter is the other type.
        switch (kind) {
            case 0:
                ((SearchCityAdapter) adapter).onCityClick(this.exist, this.holder, it);
                break;
            case 1:
            default:
                SubCitysAdapter.dispatchClick((SubCitysAdapter) adapter, this.exist, this.holder, it);
                break;
        }
    }

    public final RecyclerView.Adapter adapter;
    public final boolean exist;
    public final RecyclerView.ViewHolder holder;
}
