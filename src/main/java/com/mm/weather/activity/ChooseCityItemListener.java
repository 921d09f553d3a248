package com.mm.weather.activity;

import android.view.View;

import com.mm.weather.adapter.ChooseCityAdapter;
import com.mm.weather.adapter.SubCitysAdapter;

/**
 * One method serves both city adapters of ChooseCityActivity, so type tells the two sources apart.
 */
public final class ChooseCityItemListener implements SubCitysAdapter.OnItemClickListener, ChooseCityAdapter.OnItemClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final ChooseCityActivity activity;

    public ChooseCityItemListener(ChooseCityActivity chooseCityActivity, int i) {
        this.type = i;
        this.activity = chooseCityActivity;
    }

    @Override // com.mm.weather.adapter.ChooseCityAdapter.OnItemClickListener, com.mm.weather.adapter.SubCitysAdapter.OnItemClickListener
    public final void onItemClick(View view, int i) {
        int i2 = this.type;
        ChooseCityActivity chooseCityActivity = this.activity;
        // 0 handles a sub-city position, and every other value handles a child-city position. The
        // position is passed through unchanged.
        switch (i2) {
            case 0:
                chooseCityActivity.onSubCityClicked(view, i);
                break;
            default:
                chooseCityActivity.onChildCityClicked(view, i);
                break;
        }
    }
}
