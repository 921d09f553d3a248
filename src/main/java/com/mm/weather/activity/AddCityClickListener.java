/*
 * Sends clicks on the add-city screen to AddCityActivity, using a type fixed at construction so
 * that one instance serves each control.
 */
package com.mm.weather.activity;

import android.view.View;

public final class AddCityClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final AddCityActivity activity;

    public AddCityClickListener(AddCityActivity addCityActivity, int type) {
        this.type = type;
        this.activity = addCityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 closes the screen, 1 starts locating and 2 opens search. Any other value closes
        // search.
        switch (type) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.locate();
                break;
            case 2:
                activity.openSearch();
                break;
            default:
                activity.closeSearch();
                break;
        }
    }
}
