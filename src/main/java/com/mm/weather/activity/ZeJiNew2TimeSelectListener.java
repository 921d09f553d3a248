/*
 * Forwards picks from PickViewDialog to ZeJiNew2Activity, using one instance for the start date
 * and one for the end date, chosen by type.
 */
package com.mm.weather.activity;

import android.app.Dialog;

import com.mm.weather.views.GregorianLunarCalendarView;
import com.mm.weather.views.PickViewDialog;

import java.util.Calendar;

public final class ZeJiNew2TimeSelectListener implements PickViewDialog.OnTimeSelectListener {

    // Selects which handler the selection is dispatched to.
    public final int type;
    public final ZeJiNew2Activity activity;

    public ZeJiNew2TimeSelectListener(ZeJiNew2Activity zeJiNew2Activity, int i) {
        this.type = i;
        this.activity = zeJiNew2Activity;
    }

    @Override // com.mm.weather.views.PickViewDialog.OnTimeSelectListener
    public final void onTimeSelect(boolean z, Calendar calendar, GregorianLunarCalendarView.CalendarData calendarData, Dialog dialog) {
        int i = this.type;
        ZeJiNew2Activity zeJiNew2Activity = this.activity;
        // 0 goes to the start-date handler and any other value to the end-date handler. Every
        // argument is passed on unchanged: the boolean, the Gregorian calendar, the lunar data and
        // the dialog.
        switch (i) {
            case 0:
                zeJiNew2Activity.handleStartDatePicked(z, calendar, calendarData, dialog);
                return;
            default:
                zeJiNew2Activity.handleEndDatePicked(z, calendar, calendarData, dialog);
                return;
        }
    }
}
