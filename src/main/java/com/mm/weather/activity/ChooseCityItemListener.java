/*
 * Forwards item clicks from ChooseCityActivity's two city lists back to the activity, so one class
 * serves both adapters.
 */
package com.mm.weather.activity;

import android.view.View;

import com.mm.weather.adapter.ChooseCityAdapter;
import com.mm.weather.adapter.SubCitysAdapter;

public final class ChooseCityItemListener implements SubCitysAdapter.OnItemClickListener, ChooseCityAdapter.OnItemClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final ChooseCityActivity activity;

    public ChooseCityItemListener(ChooseCityActivity chooseCityActivity, int type) {
        this.type = type;
        this.activity = chooseCityActivity;
    }

    @Override // com.mm.weather.adapter.ChooseCityAdapter.OnItemClickListener, com.mm.weather.adapter.SubCitysAdapter.OnItemClickListener
    public final void onItemClick(View view, int position) {
        // Type 0 goes to the sub-city handler and every other value goes to the child-city
        // handler. Both handlers receive the clicked view and its position unchanged.
        switch (type) {
            case 0:
                activity.onSubCityClicked(view, position);
                break;
            default:
                activity.onChildCityClicked(view, position);
                break;
        }
    }
}
