/*
 * Dispatches clicks on the search screen to static SearchActivity handlers, each given the
 * activity and the clicked view, with one instance per control.
 */
package com.mm.weather.activity;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.type = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SearchActivity searchActivity = this.activity;
        // 0 clears the search text and 1 clears the history. Any other value runs the empty-state
        // retry handler.
        switch (i) {
            case 0:
                SearchActivity.clearSearchText(searchActivity, view);
                break;
            case 1:
                SearchActivity.clearHistory(searchActivity, view);
                break;
            default:
                SearchActivity.onEmptyRetryClick(searchActivity, view);
                break;
        }
    }
}
