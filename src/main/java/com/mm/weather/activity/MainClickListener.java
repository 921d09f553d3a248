/*
 * Forwards clicks on MainActivity controls to its static handlers, passing both the activity and
 * the clicked view. Each control gets its own instance, told apart by type.
 */
package com.mm.weather.activity;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        // 0 opens search, 1 closes it and 2 handles the location-permission control. Every other
        // value, including a negative one, goes to the exit-dialog handler.
        switch (i) {
            case 0:
                MainActivity.onOpenSearchClick(mainActivity, view);
                break;
            case 1:
                MainActivity.onCloseSearchClick(mainActivity, view);
                break;
            case 2:
                MainActivity.onLocatePermissionClick(mainActivity, view);
                break;
            default:
                MainActivity.onExitDialogClick(mainActivity, view);
                break;
        }
    }
}
