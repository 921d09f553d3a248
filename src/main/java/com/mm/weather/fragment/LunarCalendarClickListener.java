package com.mm.weather.fragment;

import android.view.View;

import com.haibin.calendarview.Calendar;

/** Click listener that forwards the calendar day to a LunarFragment handler, chosen by kind. */
public final class LunarCalendarClickListener implements View.OnClickListener {
    public final int kind;
    public final LunarFragment fragment;
    /**
     * This is com.haibin.calendarview.Calendar, not java.util.Calendar. The reference is captured
     * at construction, so each click acts on that day.
     */
    public final Calendar calendar;

    public LunarCalendarClickListener(LunarFragment lunarFragment, Calendar calendar, int kind) {
        this.kind = kind;
        this.fragment = lunarFragment;
        this.calendar = calendar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Calendar calendar = this.calendar;
        LunarFragment lunarFragment = this.fragment;
        // Kinds 0 to 3 cover solar term, shujiu, jieqi festival and traditional festival. 4 and
        // any other value open the Gregorian festival detail.
        switch (kind) {
            case 0:
                LunarFragment.openSolarTermDetail(lunarFragment, calendar, view);
                return;
            case 1:
                LunarFragment.openShuJiuDetail(lunarFragment, calendar, view);
                return;
            case 2:
                LunarFragment.openJieQiFestival(lunarFragment, calendar, view);
                return;
            case 3:
                LunarFragment.openTraditionFestival(lunarFragment, calendar, view);
                return;
            default:
                LunarFragment.openGregorianFestival(lunarFragment, calendar, view);
                return;
        }
    }
}
