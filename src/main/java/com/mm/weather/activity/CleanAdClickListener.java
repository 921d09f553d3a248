package com.mm.weather.activity;

import android.view.View;

/**
 * Click listener for CleanAdActivity views. The type is fixed at construction.
 */
public final class CleanAdClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final CleanAdActivity activity;

    public CleanAdClickListener(CleanAdActivity cleanAdActivity, int i) {
        this.type = i;
        this.activity = cleanAdActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CleanAdActivity cleanAdActivity = this.activity;
        // 0 closes, and any other value takes the ignore path.
        switch (i) {
            case 0:
                cleanAdActivity.finish();
                break;
            default:
                cleanAdActivity.finish();
                break;
        }
    }
}
