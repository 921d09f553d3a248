/*
 * Maps clicks on the city manager screen's buttons to CityManagerActivity actions. Each button
 * gets its own instance, told apart by the type fixed at construction.
 */
package com.mm.weather.activity;

import android.view.View;

public final class CityManagerClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final CityManagerActivity activity;

    public CityManagerClickListener(CityManagerActivity cityManagerActivity, int type) {
        this.type = type;
        this.activity = cityManagerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes back, 1 opens settings and 2 opens add-city. Any other value opens the report
        // page, and every handler gets the clicked view.
        switch (type) {
            case 0:
                activity.onBackClicked(view);
                break;
            case 1:
                activity.openSettingsPage(view);
                break;
            case 2:
                activity.openAddCityPage(view);
                break;
            default:
                activity.openReportPage(view);
                break;
        }
    }
}
