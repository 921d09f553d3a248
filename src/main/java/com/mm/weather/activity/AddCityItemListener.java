/*
 * Serves as the item-click listener for three city lists of AddCityActivity. The hot-city list
 * passes the HotCity itself, while the all-cities and search lists pass only a position.
 */
package com.mm.weather.activity;

import android.view.View;

import com.mm.weather.adapter.AllCitysAdapter;
import com.mm.weather.adapter.HotCityAdapter;
import com.mm.weather.adapter.SearchCityAdapter;
import com.mm.weather.bean.HotCity;

public final class AddCityItemListener implements HotCityAdapter.OnItemClickListener, AllCitysAdapter.OnItemClickListener, SearchCityAdapter.OnItemClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final AddCityActivity activity;

    public AddCityItemListener(AddCityActivity addCityActivity, int type) {
        this.type = type;
        this.activity = addCityActivity;
    }

    @Override // com.mm.weather.adapter.AllCitysAdapter.OnItemClickListener, com.mm.weather.adapter.SearchCityAdapter.OnItemClickListener
    public final void onItemClick(View view, int position) {
        // Only type 1 reaches the all-cities handler. Every other type, including 0, is treated as
        // a search-result click, so the type must match the list the instance is attached to.
        switch (type) {
            case 1:
                activity.onAllCityClick(position);
                break;
            default:
                activity.onSearchResultClick(position);
                break;
        }
    }

    @Override // com.mm.weather.adapter.HotCityAdapter.OnItemClickListener
    public final void onItemClick(View view, HotCity hotCity) {
        // Ignores the type: every hot-city click goes to the same handler with the clicked
        // HotCity.
        activity.onHotCityClick(hotCity);
    }
}
