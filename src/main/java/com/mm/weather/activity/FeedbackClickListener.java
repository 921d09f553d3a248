/*
 * Routes clicks on the feedback screen to FeedbackActivity. The back control goes to a static
 * handler, and all other controls go to one shared view handler.
 */
package com.mm.weather.activity;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {

    // Selects which handler the click is dispatched to.
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int type) {
        this.type = type;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 is handled differently. Types 1 to 5 and any other value all call
        // onViewClick with the clicked view, so the type does not separate those controls; only
        // the view passed along differs.
        switch (type) {
            case 0:
                FeedbackActivity.onBackClicked(activity, view);
                return;
            case 1:
                activity.onViewClick(view);
                return;
            case 2:
                activity.onViewClick(view);
                return;
            case 3:
                activity.onViewClick(view);
                return;
            case 4:
                activity.onViewClick(view);
                return;
            case 5:
                activity.onViewClick(view);
                return;
            default:
                activity.onViewClick(view);
                return;
        }
    }
}
