package com.mm.weather.fragment;

import android.view.View;

/** Click listener that forwards to a LunarFragment$initBottomView$2 click handler, chosen by kind. */
public final class BottomViewClickListener implements View.OnClickListener {
    public final int kind;
    public final LunarFragment$initBottomView$2 callback;

    public BottomViewClickListener(LunarFragment$initBottomView$2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        LunarFragment$initBottomView$2 callback = this.callback;
        // Kinds 0 to 2 select sign, star and festival; 3 and every other value call onDreamClick.
        // A new kind needs its own case before default, or it will reach onDreamClick.
        switch (kind) {
            case 0:
                LunarFragment$initBottomView$2.onSignClick(callback, view);
                return;
            case 1:
                LunarFragment$initBottomView$2.onStarClick(callback, view);
                return;
            case 2:
                LunarFragment$initBottomView$2.onFestivalClick(callback, view);
                return;
            default:
                LunarFragment$initBottomView$2.onDreamClick(callback, view);
                return;
        }
    }
}
