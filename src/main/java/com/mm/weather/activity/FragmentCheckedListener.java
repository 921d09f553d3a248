/*
 * Shares one checked-change listener class between two activities. It holds the activity as a
 * FragmentActivity and casts it according to the type.
 */
package com.mm.weather.activity;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

public final class FragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which activity's handler the change is dispatched to.
    public final int type;
    public final FragmentActivity activity;

    public FragmentCheckedListener(FragmentActivity fragmentActivity, int i) {
        this.type = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        FragmentActivity fragmentActivity = this.activity;
        // 0 casts to AirRankingActivity for its ranking toggle. Any other value casts to
        // ZeJiNew2Activity, so pairing a type with the wrong activity throws a ClassCastException
        // when the switch changes.
        switch (i) {
            case 0:
                ((AirRankingActivity) fragmentActivity).onRankingToggle(compoundButton, z);
                break;
            default:
                ZeJiNew2Activity.onCheckChanged((ZeJiNew2Activity) fragmentActivity, compoundButton, z);
                break;
        }
    }
}
