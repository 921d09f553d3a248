/*
 * Serves a LunarFragment as both a time-picker result listener and a slide-up callback. Picker
 * results go to one of two static handlers chosen by kind, with every picker argument passed
 * through. slideUp ignores kind and always calls closeMoreHead.
 */
package com.mm.weather.fragment;

import android.app.Dialog;

import com.mm.weather.views.CustomRecyclerView;
import com.mm.weather.views.GregorianLunarCalendarView;
import com.mm.weather.views.PickViewDialog;

import java.util.Calendar;

/** Time-select callback dispatched by kind to a LunarFragment handler, plus the slide-up callback. */
public final class LunarTimeSelectListener implements PickViewDialog.OnTimeSelectListener, CustomRecyclerView.SlideCallback {
    /**
     * Read only by onTimeSelect: 0 selects onCalendarPickedInClick, and any other value selects
     * onCalendarPickedInCreate.
     */
    public final int kind;
    public final LunarFragment fragment;

    public LunarTimeSelectListener(LunarFragment lunarFragment, int kind) {
        this.kind = kind;
        this.fragment = lunarFragment;
    }

    @Override // com.mm.weather.views.PickViewDialog.OnTimeSelectListener
    public final void onTimeSelect(boolean isLunar, Calendar calendar, GregorianLunarCalendarView.CalendarData calendarData, Dialog dialog) {
        switch (kind) {
            case 0:
                LunarFragment.onCalendarPickedInClick(fragment, isLunar, calendar, calendarData, dialog);
                return;
            default:
                LunarFragment.onCalendarPickedInCreate(fragment, isLunar, calendar, calendarData, dialog);
                return;
        }
    }

    @Override // com.mm.weather.views.CustomRecyclerView.SlideCallback
    public final void slideUp() {
        LunarFragment.closeMoreHead(this.fragment);
    }
}
