package com.mm.weather.activity;

import android.view.View;

/**
 * Click listener for EditLocationActivity views. The type picks the handler.
 */
public final class EditLocationClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final EditLocationActivity activity;

    public EditLocationClickListener(EditLocationActivity editLocationActivity, int i) {
        this.type = i;
        this.activity = editLocationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        EditLocationActivity editLocationActivity = this.activity;
        // 0 confirms, 1 finishes and 2 expands the map panel. Any other value relocates.
        switch (i) {
            case 0:
                editLocationActivity.saveLocation(view);
                break;
            case 1:
                editLocationActivity.onBackClick(view);
                break;
            case 2:
                editLocationActivity.onExpandClick(view);
                break;
            default:
                editLocationActivity.onRelocateClick(view);
                break;
        }
    }
}
