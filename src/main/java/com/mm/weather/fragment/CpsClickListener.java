/*
 * Forwards clicks to a CpsFragment: kinds 0 to 2 call its search and sort handlers, and any other
 * kind asks the fragment's presenter to fetch a URL. The clicked view is not passed on.
 */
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
        switch (kind) {
            case 0:
                fragment.onSearchClick();
                return;
            case 1:
                fragment.onSortTypeClick();
                return;
            case 2:
                fragment.onSortDirectionClick();
                return;
            default:
                // Reads mPresenter directly, so it must be set before this click can fire.
                fragment.mPresenter.fetchUrl();
                return;
        }
    }
}
