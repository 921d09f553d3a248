/*
 * Bridges two EditLocationActivity callbacks in one object: drag movement reported by the
 * map-hosting recycler view and item clicks on the nearby-search list. Each is passed straight to
 * the activity.
 */
package com.mm.weather.activity;

import android.view.View;

import com.mm.weather.adapter.SearchNearbyAdapter;
import com.mm.weather.views.MapRecyclerView;

public final class EditLocationMapListener implements MapRecyclerView.OnMoveCallback, SearchNearbyAdapter.OnItemClickListener {

    public final EditLocationActivity activity;

    public EditLocationMapListener(EditLocationActivity editLocationActivity) {
        this.activity = editLocationActivity;
    }

    @Override // com.mm.weather.views.MapRecyclerView.OnMoveCallback
    public final void onMove(float f) {
        // The float is handed on exactly as MapRecyclerView reports it.
        this.activity.onMapDrag(f);
    }

    @Override // com.mm.weather.adapter.SearchNearbyAdapter.OnItemClickListener
    public final void onItemClick(View view, int i) {
        this.activity.onItemClick(view, i);
    }
}
