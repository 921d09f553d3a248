/*
 * Lets MainActivity receive both search-result item clicks and navigation tab clicks through one
 * object, forwarding each to a static handler along with the activity.
 */
package com.mm.weather.activity;

import android.view.View;

import com.mm.weather.adapter.SearchCityAdapter;
import com.next.easynavigation.view.EasyNavigationBar;

public final class MainItemListener implements SearchCityAdapter.OnItemClickListener, EasyNavigationBar.OnTabClickListener {
    public final MainActivity mainActivity;

    public MainItemListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        MainActivity.onCityItemClick(mainActivity, view, i);
    }

    @Override
    public final boolean onTabClickEvent(View view, int i) {
        // Returns the handler's boolean to EasyNavigationBar unchanged.
        return MainActivity.onNavigationTabClick(mainActivity, view, i);
    }
}
