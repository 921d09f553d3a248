/*
 * Forwards a view click to one of four static LunarBottomAdapter handlers, passing the adapter
 * captured at construction together with the clicked view.
 */
package com.mm.weather.fragment;

import android.view.View;

/** Click listener that forwards to a LunarBottomAdapter click handler, chosen by kind. */
public final class BottomViewClickListener implements View.OnClickListener {
    public final int kind;
    public final LunarBottomAdapter callback;

    public BottomViewClickListener(LunarBottomAdapter callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 each have a case; any other value, not only 3, reaches onDreamClick.
        switch (kind) {
            case 0:
                LunarBottomAdapter.onSignClick(callback, view);
                return;
            case 1:
                LunarBottomAdapter.onStarClick(callback, view);
                return;
            case 2:
                LunarBottomAdapter.onFestivalClick(callback, view);
                return;
            default:
                LunarBottomAdapter.onDreamClick(callback, view);
                return;
        }
    }
}
