package com.mm.weather.fragment;

import android.view.View;

/** Click listener that forwards to one of the CpsFragment click handlers, chosen by kind. */
public final class CpsClickListener implements View.OnClickListener {
    public final int kind;
    public final CpsFragment fragment;

    public CpsClickListener(CpsFragment cpsFragment, int kind) {
        this.kind = kind;
        this.fragment = cpsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        CpsFragment cpsFragment = this.fragment;
        // Kinds 0 to 2 map to search, sort type and sort direction. Any other value, not just 3,
        // runs the empty-state retry handler.
        switch (kind) {
            case 0:
                cpsFragment.onSearchClick();
                return;
            case 1:
                cpsFragment.onSortTypeClick();
                return;
            case 2:
                cpsFragment.onSortDirectionClick();
                return;
            default:
                cpsFragment.mPresenter.fetchUrl();
                return;
        }
    }
}
