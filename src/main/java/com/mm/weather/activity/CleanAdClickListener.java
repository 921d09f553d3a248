/*
 * Click listener for CleanAdActivity that closes the screen when any attached view is tapped.
 */
package com.mm.weather.activity;

import android.view.View;

public final class CleanAdClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final CleanAdActivity activity;

    public CleanAdClickListener(CleanAdActivity cleanAdActivity, int type) {
        this.type = type;
        this.activity = cleanAdActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches call finish(), so every type value has the same effect. The activity
        // closes regardless of which view was clicked.
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
