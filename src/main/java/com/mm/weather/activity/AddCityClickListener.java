package com.mm.weather.activity;

import android.view.View;

/**
 * Click listener shared by AddCityActivity views. The type chooses the handler.
 */
public final class AddCityClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final AddCityActivity activity;

    public AddCityClickListener(AddCityActivity addCityActivity, int i) {
        this.type = i;
        this.activity = addCityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AddCityActivity addCityActivity = this.activity;
        // 0 goes back, 1 locates and 2 opens search. Any other value closes the search.
        switch (i) {
            case 0:
                addCityActivity.finish();
                break;
            case 1:
                addCityActivity.locate();
                break;
            case 2:
                addCityActivity.openSearch();
                break;
            default:
                addCityActivity.closeSearch();
                break;
        }
    }
}
