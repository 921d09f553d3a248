/*
 * Dispatches clicks on the edit-location screen to EditLocationActivity, with the type chosen when
 * the listener is attached to a view.
 */
package com.mm.weather.activity;

import android.view.View;

public final class EditLocationClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final EditLocationActivity activity;

    public EditLocationClickListener(EditLocationActivity editLocationActivity, int type) {
        this.type = type;
        this.activity = editLocationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 saves the location, 1 goes back and 2 expands. Any other value triggers relocation,
        // and each handler receives the clicked view.
        switch (type) {
            case 0:
                activity.saveLocation(view);
                break;
            case 1:
                activity.onBackClick(view);
                break;
            case 2:
                activity.onExpandClick(view);
                break;
            default:
                activity.onRelocateClick(view);
                break;
        }
    }
}
