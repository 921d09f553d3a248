/*
 * Dispatches a click by kind to one of three fragment types, casting the stored Fragment to the
 * type that kind needs.
 */
package com.mm.weather.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Click listener that forwards to a click handler of the given fragment, chosen by kind. */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Kind 0 needs a ClassfyListFragment, 1 an ImageShareFragment, and any other value a
     * NewFragment; a fragment of the wrong type throws ClassCastException on click.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ClassfyListFragment) fragment).autoRefresh();
                return;
            case 1:
                ((ImageShareFragment) fragment).dismiss();
                return;
            default:
                NewFragment.onRetryClick((NewFragment) fragment, view);
                return;
        }
    }
}
