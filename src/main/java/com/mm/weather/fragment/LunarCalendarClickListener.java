/*
 * Opens one of five detail views for a calendar day by passing the LunarFragment and the Calendar
 * captured at construction to a static LunarFragment handler chosen by kind. Both fields are
 * final, so showing a different day takes a new listener.
 */
package com.mm.weather.fragment;

import android.view.View;

import com.haibin.calendarview.Calendar;

/** Click listener that forwards the calendar day to a LunarFragment handler, chosen by kind. */
public final class LunarCalendarClickListener implements View.OnClickListener {
    public final int kind;
    public final LunarFragment fragment;
    /**
     * Fixed at construction, so every click sends this same day.
     */
    public final Calendar calendar;

    public LunarCalendarClickListener(LunarFragment lunarFragment, Calendar calendar, int kind) {
        this.kind = kind;
        this.fragment = lunarFragment;
        this.calendar = calendar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 have cases; any other value opens the Gregorian festival.
        switch (kind) {
            case 0:
                LunarFragment.openSolarTermDetail(fragment, calendar, view);
                return;
            case 1:
                LunarFragment.openShuJiuDetail(fragment, calendar, view);
                return;
            case 2:
                LunarFragment.openJieQiFestival(fragment, calendar, view);
                return;
            case 3:
                LunarFragment.openTraditionFestival(fragment, calendar, view);
                return;
            default:
                LunarFragment.openGregorianFestival(fragment, calendar, view);
                return;
        }
    }
}
