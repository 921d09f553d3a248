/*
 * Handles three clicks for a CityAirFragment: a back press through the host activity, recentering
 * the map, or starting AirRankingActivity at a position derived from the fragment's rank.
 */
package com.mm.weather.fragment;

import android.view.View;

import com.mm.weather.activity.AirRankingActivity;

/** Click listener that forwards to one of the CityAirFragment click handlers, chosen by kind. */
public final class CityAirClickListener implements View.OnClickListener {
    public final int kind;
    public final CityAirFragment fragment;

    public CityAirClickListener(CityAirFragment cityAirFragment, int kind) {
        this.kind = kind;
        this.fragment = cityAirFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // getActivity returns null while the fragment is detached, so the back press is
                // skipped instead of throwing.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
            case 1:
                fragment.recenterMapOnLocation(view);
                return;
            default:
                // Subtracting one turns the rank into a zero-based position, so rank 1 opens
                // position 0; requireContext throws if the fragment is detached.
                AirRankingActivity.Companion.start(fragment.requireContext(), fragment.getRank() - 1);
                return;
        }
    }
}
