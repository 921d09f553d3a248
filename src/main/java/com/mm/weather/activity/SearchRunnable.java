/*
 * Wraps one of three static SearchActivity tasks as a Runnable so it can run later, picked by the
 * type given at construction.
 */
package com.mm.weather.activity;

public final class SearchRunnable implements Runnable {

    // Selects which task is run.
    public final int type;
    public final SearchActivity activity;

    public SearchRunnable(SearchActivity searchActivity, int i) {
        this.type = i;
        this.activity = searchActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        SearchActivity searchActivity = this.activity;
        // 0 focuses the search field and 1 shows the keyboard. Any other value triggers the
        // automatic refresh.
        switch (i) {
            case 0:
                SearchActivity.focusSearchField(searchActivity);
                break;
            case 1:
                SearchActivity.showKeyboard(searchActivity);
                break;
            default:
                SearchActivity.triggerAutoRefresh(searchActivity);
                break;
        }
    }
}
