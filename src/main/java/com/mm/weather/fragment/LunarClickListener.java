package com.mm.weather.fragment;

import android.view.View;

/** Click listener that forwards to one of two LunarFragment click handlers, chosen by kind. */
public final class LunarClickListener implements View.OnClickListener {
    public final int kind;
    public final LunarFragment fragment;

    public LunarClickListener(LunarFragment lunarFragment, int kind) {
        this.kind = kind;
        this.fragment = lunarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 opens the calendar picker. Every other value calls openYiJiDetail, so an
        // unexpected kind still opens that page.
        switch (kind) {
            case 0:
                LunarFragment.openCalendarPicker(fragment, view);
                return;
            default:
                LunarFragment.openYiJiDetail(fragment, view);
                return;
        }
    }
}
