package com.mm.weather.activity;

import android.view.View;

/**
 * Click listener for CityManagerActivity views. The handler is fixed by type at construction.
 */
public final class CityManagerClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final CityManagerActivity activity;

    public CityManagerClickListener(CityManagerActivity cityManagerActivity, int i) {
        this.type = i;
        this.activity = cityManagerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CityManagerActivity cityManagerActivity = this.activity;
        // 0 goes back, 1 opens settings and 2 opens add city. Any other value opens the report
        // page.
        switch (i) {
            case 0:
                cityManagerActivity.onBackClicked(view);
                break;
            case 1:
                cityManagerActivity.openSettingsPage(view);
                break;
            case 2:
                cityManagerActivity.openAddCityPage(view);
                break;
            default:
                cityManagerActivity.openReportPage(view);
                break;
        }
    }
}
